/*
 * Stores one investment record as flat fields plus a nested BriefBean summary, with a getter and
 * setter per field and no validation, derivation or cross-field checks. Dates and times are kept
 * as raw strings, amounts and rates as doubles, and term bounds as ints, so any parsing, rounding
 * or comparison is left to callers. Both the outer class and BriefBean implement Serializable
 * without declaring a serialVersionUID. Adding, removing or retyping a field therefore changes the
 * computed stream identity, and instances written earlier can no longer be read.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * Every field starts at null, false or 0 until its setter runs, so a record filled field by field
 * can be partly populated, and a 0 amount cannot be told apart from one that was never set.
 */
public class InvestRecordBean implements Serializable
{

    private boolean dynamic_loan;

    private boolean calculated;

    private boolean has_agreement;

    private String id;

    private String acctid;

    private String loan_id;

    private String loan_title;

    /**
     * Kept as a string with no parsing, so its format is whatever the setter was given, and
     * comparing it with maturity_date requires parsing both first.
     */
    private String value_date;

    private String maturity_date;

    /**
     * Stored as a plain double with no scaling applied here, so the getter returns exactly the
     * unit the setter received.
     */
    private double annualized_rate;

    /**
     * As a double, decimal amounts such as 0.1 are held only approximately, so totals built from
     * many records carry binary rounding error.
     */
    private double init_principal;

    private String repay_type;

    /**
     * Held separately from repay_type, and setting one never updates the other, so both must be
     * set to keep them in step.
     */
    private String repay_type_display;

    private String last_repay_time;

    /**
     * Set independently of init_principal, and nothing in this class keeps the due-in principal at
     * or below the initial principal.
     */
    private double duein_principal;

    private double duein_interest;

    /**
     * Primitive int that reads 0 when unset, and this class does not bound it by any schedule
     * length.
     */
    private int received_schedule_no;

    private String create_time;

    private boolean loan_finish;

    /**
     * Null until setBrief is called, so callers reading its fields must check getBrief() for null
     * first.
     */
    private BriefBean brief;

    /**
     * The two bounds are independent ints, and nothing here enforces min_term_days <=
     * max_term_days or ties them to the min and max maturity date strings.
     */
    private int min_term_days;

    private int max_term_days;

    private String min_maturity_date;

    private String max_maturity_date;

    /**
     * A string, unlike the int term bounds, so it must be parsed before it can be compared with
     * min_term_days or max_term_days.
     */
    private String days;
    
    private String loan_no;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getAcctid()
    {
        return acctid;
    }

    public void setAcctid(String acctid)
    {
        this.acctid = acctid;
    }

    public String getLoan_id()
    {
        return loan_id;
    }

    public void setLoan_id(String loan_id)
    {
        this.loan_id = loan_id;
    }

    public String getLoan_title()
    {
        return loan_title;
    }

    public void setLoan_title(String loan_title)
    {
        this.loan_title = loan_title;
    }

    public String getValue_date()
    {
        return value_date;
    }

    public void setValue_date(String value_date)
    {
        this.value_date = value_date;
    }

    public String getMaturity_date()
    {
        return maturity_date;
    }

    public void setMaturity_date(String maturity_date)
    {
        this.maturity_date = maturity_date;
    }

    public double getAnnualized_rate()
    {
        return annualized_rate;
    }

    public void setAnnualized_rate(double annualized_rate)
    {
        this.annualized_rate = annualized_rate;
    }

    public double getInit_principal()
    {
        return init_principal;
    }

    public void setInit_principal(double init_principal)
    {
        this.init_principal = init_principal;
    }

    public String getRepay_type()
    {
        return repay_type;
    }

    public void setRepay_type(String repay_type)
    {
        this.repay_type = repay_type;
    }

    public String getLast_repay_time()
    {
        return last_repay_time;
    }

    public void setLast_repay_time(String last_repay_time)
    {
        this.last_repay_time = last_repay_time;
    }

    public double getDuein_principal()
    {
        return duein_principal;
    }

    public void setDuein_principal(double duein_principal)
    {
        this.duein_principal = duein_principal;
    }

    public double getDuein_interest()
    {
        return duein_interest;
    }

    public void setDuein_interest(double duein_interest)
    {
        this.duein_interest = duein_interest;
    }

    public int getReceived_schedule_no()
    {
        return received_schedule_no;
    }

    public void setReceived_schedule_no(int received_schedule_no)
    {
        this.received_schedule_no = received_schedule_no;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public boolean isLoan_finish()
    {
        return loan_finish;
    }

    public void setLoan_finish(boolean loan_finish)
    {
        this.loan_finish = loan_finish;
    }

    public boolean isCalculated()
    {
        return calculated;
    }

    public void setCalculated(boolean calculated)
    {
        this.calculated = calculated;
    }

    public BriefBean getBrief()
    {
        return brief;
    }

    public void setBrief(BriefBean brief)
    {
        this.brief = brief;
    }

    public boolean isHas_agreement()
    {
        return has_agreement;
    }

    public void setHas_agreement(boolean has_agreement)
    {
        this.has_agreement = has_agreement;
    }

    public int getMin_term_days()
    {
        return min_term_days;
    }

    public void setMin_term_days(int min_term_days)
    {
        this.min_term_days = min_term_days;
    }

    public int getMax_term_days()
    {
        return max_term_days;
    }

    public void setMax_term_days(int max_term_days)
    {
        this.max_term_days = max_term_days;
    }

    public String getMin_maturity_date()
    {
        return min_maturity_date;
    }

    public void setMin_maturity_date(String min_maturity_date)
    {
        this.min_maturity_date = min_maturity_date;
    }

    public String getMax_maturity_date()
    {
        return max_maturity_date;
    }

    public void setMax_maturity_date(String max_maturity_date)
    {
        this.max_maturity_date = max_maturity_date;
    }

    public boolean isDynamic_loan()
    {
        return dynamic_loan;
    }

    public void setDynamic_loan(boolean dynamic_loan)
    {
        this.dynamic_loan = dynamic_loan;
    }

    public String getDays()
    {
        return days;
    }

    public void setDays(String days)
    {
        this.days = days;
    }
    
   public String getLoan_no() {
		return loan_no;
	}

	public void setLoan_no(String loan_no) {
		this.loan_no = loan_no;
	}    

	public String getRepay_type_display() {
		return repay_type_display;
	}

	public void setRepay_type_display(String repay_type_display) {
		this.repay_type_display = repay_type_display;
	}

	/**
	 * Static nested, so it carries no reference to an enclosing InvestRecordBean and can be built
	 * on its own. It must stay Serializable because the brief field is written out with the outer
	 * record.
	 */
	public static class BriefBean implements Serializable
    {
    	
    	private String invest_title;

    	private double invest_init_principal;

    	/**
    	 * Kept apart from invest_init_principal, and no code here relates cost to principal, so
    	 * both hold whatever the setters supplied.
    	 */
    	private double invest_cost;

        private String create_by;
        
        /**
         * These two assignment amounts, like the received principal and interest below, are stored
         * independently, and no totals are computed between them.
         */
        private double brief_assignment_init_principal;

        private double brief_assignment_receive;

        private double brief_received_principal;

        private double brief_received_interest;

        /**
         * Stored rather than derived, so it is not recomputed when the received principal or
         * interest fields change.
         */
        private double expected_return;

        /**
         * An int, unlike the double amounts around it, so it holds only whole values.
         */
        private int profit;

        private boolean direct;

        public String getInvest_title() {
			return invest_title;
		}

		public void setInvest_title(String invest_title) {
			this.invest_title = invest_title;
		}

		public double getInvest_init_principal() {
			return invest_init_principal;
		}

		public void setInvest_init_principal(double invest_init_principal) {
			this.invest_init_principal = invest_init_principal;
		}

		public double getInvest_cost() {
			return invest_cost;
		}

		public void setInvest_cost(double invest_cost) {
			this.invest_cost = invest_cost;
		}

		public String getCreate_by()
        {
            return create_by;
        }

        public void setCreate_by(String create_by)
        {
            this.create_by = create_by;
        }
        
        public double getBrief_assignment_init_principal()
        {
            return brief_assignment_init_principal;
        }

        public void setBrief_assignment_init_principal(double brief_assignment_init_principal)
        {
            this.brief_assignment_init_principal = brief_assignment_init_principal;
        }

        public double getBrief_assignment_receive()
        {
            return brief_assignment_receive;
        }

        public void setBrief_assignment_receive(double brief_assignment_receive)
        {
            this.brief_assignment_receive = brief_assignment_receive;
        }

        public double getBrief_received_principal()
        {
            return brief_received_principal;
        }

        public void setBrief_received_principal(double brief_received_principal)
        {
            this.brief_received_principal = brief_received_principal;
        }

        public double getBrief_received_interest()
        {
            return brief_received_interest;
        }

        public void setBrief_received_interest(double brief_received_interest)
        {
            this.brief_received_interest = brief_received_interest;
        }

        public double getExpected_return()
        {
            return expected_return;
        }

        public void setExpected_return(double expected_return)
        {
            this.expected_return = expected_return;
        }

        public int getProfit()
        {
            return profit;
        }

        public void setProfit(int profit)
        {
            this.profit = profit;
        }

        public boolean isDirect()
        {
            return direct;
        }

        public void setDirect(boolean direct)
        {
            this.direct = direct;
        }
    }
}
