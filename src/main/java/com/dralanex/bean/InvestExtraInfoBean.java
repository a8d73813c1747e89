/*
 * Holds extra details of an investment, and every field is a boxed Long, Double or String. Boxed
 * fields are null until set rather than 0, so a caller can tell a missing value from a real zero.
 * The catch is that unboxing an unset field, as in double d = getAmount(), throws
 * NullPointerException. Accessors pass values straight through with no checks.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class InvestExtraInfoBean implements Serializable {
    private Long id;  // 投资id
    private Double amount;  // 投资金额
    private Long unfinish_invest_count; // 未完成投资的个数
    private Double amount_paid;  // 已付款金额
    private Double last_invest_over_reward; // 在续冲中返回的上次投资超时奖励红包
    private Double loan_uninvest_amount; // 续冲中，剩余的可投金额
    /**
     * This value is boxed here but a primitive long in Invest, so copying it into Invest needs a
     * null check first.
     */
    private Long invest_time_remain_for_pay; // 剩余续冲时间
    /**
     * A String whose allowed values this class does not define.
     */
    private String payment_mode;
    private Double interest;
    /**
     * Like the other Doubles, null means unset. Writing getAmount() + getRecharge_amount() unboxes
     * both values and throws if either one is null.
     */
    private Double recharge_amount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getUnfinish_invest_count() {
        return unfinish_invest_count;
    }

    public void setUnfinish_invest_count(Long unfinish_invest_count) {
        this.unfinish_invest_count = unfinish_invest_count;
    }

    public Double getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(Double amount_paid) {
        this.amount_paid = amount_paid;
    }

    public Double getLast_invest_over_reward() {
        return last_invest_over_reward;
    }

    public void setLast_invest_over_reward(Double last_invest_over_reward) {
        this.last_invest_over_reward = last_invest_over_reward;
    }

    public Double getLoan_uninvest_amount() {
        return loan_uninvest_amount;
    }

    public void setLoan_uninvest_amount(Double loan_uninvest_amount) {
        this.loan_uninvest_amount = loan_uninvest_amount;
    }

    public Long getInvest_time_remain_for_pay() {
        return invest_time_remain_for_pay;
    }

    public void setInvest_time_remain_for_pay(Long invest_time_remain_for_pay) {
        this.invest_time_remain_for_pay = invest_time_remain_for_pay;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public Double getInterest() {
        return interest;
    }

    public void setInterest(Double interest) {
        this.interest = interest;
    }

    public Double getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(Double recharge_amount) {
        this.recharge_amount = recharge_amount;
    }
}
