/*
 * Describes one credit holding tied to a loan: its ids and loan title, value and maturity dates,
 * rate, initial and due-in amounts, repayment details and several flags. Dates and times are kept
 * as Strings and money figures as doubles. Every accessor passes values straight through, so
 * nothing checks that the due-in principal stays within the initial principal or that maturity
 * comes after the value date.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CreditBean implements Serializable {
    private String id;
    private String acctid;
    private String loan_id;
    private String loan_title;
    /**
     * Dates keep the text they were set with. Comparing two of them as Strings orders them
     * correctly only if both use the same zero-padded year-month-day layout.
     */
    private String value_date;
    private String maturity_date;
    /**
     * The rate is stored exactly as given, and nothing here fixes whether 8 or 0.08 stands for
     * eight percent, so callers must follow the scale of the source.
     */
    private double annualized_rate;
    private double init_principal;
    private String repay_type;
    private String last_repay_time;
    private double duein_principal;
    private double duein_interest;
    /**
     * This is an unbounded int that is never checked against any total number of schedule entries.
     */
    private int received_schedule_no;
    private String create_time;
    /**
     * Primitive booleans start false, so a freshly built instance reports an unfinished loan, no
     * calculation and no agreement.
     */
    private boolean loan_finish;
    private boolean calculated;
    /**
     * Typed as Object and kept as assigned, so callers must check its runtime type before using
     * it.
     */
    private Object brief;
    private boolean has_agreement;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcctid() {
        return acctid;
    }

    public void setAcctid(String acctid) {
        this.acctid = acctid;
    }

    public String getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public String getLoan_title() {
        return loan_title;
    }

    public void setLoan_title(String loan_title) {
        this.loan_title = loan_title;
    }

    public String getValue_date() {
        return value_date;
    }

    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    public String getMaturity_date() {
        return maturity_date;
    }

    public void setMaturity_date(String maturity_date) {
        this.maturity_date = maturity_date;
    }

    public double getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(double annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public double getInit_principal() {
        return init_principal;
    }

    public void setInit_principal(double init_principal) {
        this.init_principal = init_principal;
    }

    public String getRepay_type() {
        return repay_type;
    }

    public void setRepay_type(String repay_type) {
        this.repay_type = repay_type;
    }

    public String getLast_repay_time() {
        return last_repay_time;
    }

    public void setLast_repay_time(String last_repay_time) {
        this.last_repay_time = last_repay_time;
    }

    public double getDuein_principal() {
        return duein_principal;
    }

    public void setDuein_principal(double duein_principal) {
        this.duein_principal = duein_principal;
    }

    public double getDuein_interest() {
        return duein_interest;
    }

    public void setDuein_interest(double duein_interest) {
        this.duein_interest = duein_interest;
    }

    public int getReceived_schedule_no() {
        return received_schedule_no;
    }

    public void setReceived_schedule_no(int received_schedule_no) {
        this.received_schedule_no = received_schedule_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isLoan_finish() {
        return loan_finish;
    }

    public void setLoan_finish(boolean loan_finish) {
        this.loan_finish = loan_finish;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }

    public Object getBrief() {
        return brief;
    }

    public void setBrief(Object brief) {
        this.brief = brief;
    }

    public boolean isHas_agreement() {
        return has_agreement;
    }

    public void setHas_agreement(boolean has_agreement) {
        this.has_agreement = has_agreement;
    }
}
