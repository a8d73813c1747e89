/*
 * Carries the details of a single investment as flat fields: identifiers, principal and cost
 * amounts, timestamps, status, coupon ids and a term count. Each field has a getter and setter
 * that store and return the value unchanged. Timestamps, the payment window and the two
 * expected-interest figures are strings, while principal and cost are doubles, so callers convert
 * between them. The class implements Serializable without a serialVersionUID, so changing the
 * field set alters its serialized form.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * 投资成功部分javabean
 */
public class InvestSuccessResultBean implements Serializable
{
    /**
     * All fields start at null, 0 or false, and the constructor sets none of them.
     */
    private String id;
    private String acctid;
    private String nickname;
    private String loan_id;
    /**
     * Stored alongside loan_id, and this class never requires or checks that either one is
     * present.
     */
    private String assignment_id;
    private String invest_title;
    /**
     * init_principal, cost, cost_money and cost_reward are four separate doubles, and no code here
     * derives one from another; for example, setting cost does not change cost_money.
     */
    private double init_principal;
    private double cost;
    private double cost_money;
    private String create_by;
    private String create_time;
    private String payment_due_time;
    /**
     * done and done_time are set independently, so done can read true while done_time is still
     * null.
     */
    private String done_time;
    private boolean done;
    /**
     * A free string, with no check in this class on which values are allowed.
     */
    private String status;
    private double cost_reward;
    /**
     * 加息吐利率
     */
    private double annualized_rate_plus;
    /**
     * Both coupon ids are null until set, and nothing here requires them to differ or links either
     * one to annualized_rate_plus.
     */
    private String reward_coupon_id;
    private String interest_coupon_id;
    /**
     * A string, so any countdown built on it must parse it first, and nothing here updates it as
     * time passes.
     */
    private String invest_time_remain_for_pay;
    /**
     * 投资期数
     */
    private int term_num;

    //预期收益
    private String expected_interest;

    //加息券预期收益
    private String coupon_plus_interest;

    /**
     * An explicit no-argument constructor that does nothing. Since it is the only constructor,
     * every instance starts empty and is filled through setters.
     */
    public InvestSuccessResultBean()
    {

    }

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

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getLoan_id()
    {
        return loan_id;
    }

    public void setLoan_id(String loan_id)
    {
        this.loan_id = loan_id;
    }

    public String getAssignment_id()
    {
        return assignment_id;
    }

    public void setAssignment_id(String assignment_id)
    {
        this.assignment_id = assignment_id;
    }

    public String getInvest_title()
    {
        return invest_title;
    }

    public void setInvest_title(String invest_title)
    {
        this.invest_title = invest_title;
    }

    public double getInit_principal()
    {
        return init_principal;
    }

    public void setInit_principal(double init_principal)
    {
        this.init_principal = init_principal;
    }

    public double getCost()
    {
        return cost;
    }

    public void setCost(double cost)
    {
        this.cost = cost;
    }

    public double getCost_money()
    {
        return cost_money;
    }

    public void setCost_money(double cost_money)
    {
        this.cost_money = cost_money;
    }

    public String getCreate_by()
    {
        return create_by;
    }

    public void setCreate_by(String create_by)
    {
        this.create_by = create_by;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public String getPayment_due_time()
    {
        return payment_due_time;
    }

    public void setPayment_due_time(String payment_due_time)
    {
        this.payment_due_time = payment_due_time;
    }

    public String getDone_time()
    {
        return done_time;
    }

    public void setDone_time(String done_time)
    {
        this.done_time = done_time;
    }

    public boolean isDone()
    {
        return done;
    }

    public void setDone(boolean done)
    {
        this.done = done;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public double getCost_reward()
    {
        return cost_reward;
    }

    public void setCost_reward(double cost_reward)
    {
        this.cost_reward = cost_reward;
    }

    public double getAnnualized_rate_plus()
    {
        return annualized_rate_plus;
    }

    public void setAnnualized_rate_plus(double annualized_rate_plus)
    {
        this.annualized_rate_plus = annualized_rate_plus;
    }

    public String getReward_coupon_id()
    {
        return reward_coupon_id;
    }

    public void setReward_coupon_id(String reward_coupon_id)
    {
        this.reward_coupon_id = reward_coupon_id;
    }

    public String getInterest_coupon_id()
    {
        return interest_coupon_id;
    }

    public void setInterest_coupon_id(String interest_coupon_id)
    {
        this.interest_coupon_id = interest_coupon_id;
    }

    public String getInvest_time_remain_for_pay()
    {
        return invest_time_remain_for_pay;
    }

    public void setInvest_time_remain_for_pay(String invest_time_remain_for_pay)
    {
        this.invest_time_remain_for_pay = invest_time_remain_for_pay;
    }

    public int getTerm_num()
    {
        return term_num;
    }

    /**
     * Accepts any int, including zero or negative values, with no bound checked.
     */
    public void setTerm_num(int term_num)
    {
        this.term_num = term_num;
    }

    public String getExpected_interest()
    {
        return expected_interest;
    }

    /**
     * Stores the string as given, without parsing or formatting, so getExpected_interest returns
     * the same text.
     */
    public void setExpected_interest(String expected_interest)
    {
        this.expected_interest = expected_interest;
    }

    public String getCoupon_plus_interest()
    {
        return coupon_plus_interest;
    }

    public void setCoupon_plus_interest(String coupon_plus_interest)
    {
        this.coupon_plus_interest = coupon_plus_interest;
    }
}
