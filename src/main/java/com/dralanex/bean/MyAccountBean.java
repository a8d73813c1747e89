/*
 * Holds a user's account figures as independent fields: spendable balances, frozen amounts,
 * receivables, lifetime totals and counts, and a daily withdrawable delta. Every getter returns
 * its field and every setter overwrites it with no check, so negative or inconsistent values are
 * kept and nothing is summed or derived. Unset fields read as 0, which cannot be told apart from a
 * real zero.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * 账户余额相关
 */

public class MyAccountBean implements Serializable {

    private int user_id;
    /**
     * Kept apart from balance_available; nothing here keeps balance_available equal to the sum of
     * these two or to anything else.
     */
    private double available_money;  //可用余额
    private double available_reward; //可用奖励
    /**
     * The five frozen_* amounts are separate doubles. Moving money into or out of them happens
     * only through their setters, and the class never subtracts them from any balance.
     */
    private double frozen_money_invest;    //投资时-投资冻结金额(用于支付成功后扣除)
    private double frozen_reward_amount;    //投资时-奖励冻结金额(用于支付成功后扣除)
    /**
     * Money fields are binary doubles, so decimal cents are approximate: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, which matters when totals are added or compared for equality.
     */
    private double frozen_money_repay;
    private double frozen_money_withdraw;
    private double frozen_reward_pay;
    private double used_reward;             //已使用奖励
    /**
     * receivable_principal and receivable_interest are stored, not computed. curproduct_amount
     * below is noted as equal to receivable_principal, but no code keeps the two in step.
     */
    private double receivable_principal;    //待收本金
    private double receivable_interest;     //待收收益
    /**
     * The accumulate_* amounts are doubles and the *_count fields are ints. A count holds whole
     * numbers up to 2,147,483,647 and wraps negative if a caller increments it past that.
     */
    private double accumulate_recharge;
    private int accumulate_recharge_count;
    private double accumulate_principal;
    /**
     * accumulate_money_invest and accumulate_principal are independent totals; setting one does
     * not adjust the other.
     */
    private double accumulate_money_invest;
    private double accumulate_auto_invest_interest;
    private double accumulate_auto_invest_principal;
    /**
     * An int, unlike the other accumulated amounts, so it holds whole numbers only; a value such
     * as 1500.5 must be cast by the caller and loses its fraction.
     */
    private int accumulate_auto_invest_amount;
    private double accumulate_interest;        //累计收益
    private int accumulate_invest_count;     //累计投资次数
    private int accumulate_auto_invest_count;//累计自动投资次数
    private double accumulate_free_withdraw;
    private int accumulate_withdraw_count;  //累计提现次数
    /**
     * balance_available and balance_total are not checked against each other, so a total below the
     * available amount is kept as given.
     */
    private double balance_available;  //账户可用余额
    private double balance_total;  //账户资金总额
    private double curproduct_amount;//已投资金=待收本金
    private double curproduct_amount_join;
    private double invite_user_amount;
    /**
     * Has no link to any date; it keeps its value until the setter runs again, whatever day it is
     * read.
     */
    private double withdrawable_delta_today;

    /**
     * user_id is an int, so 0 is both the default and a possible stored value.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getAvailable_money() {
        return available_money;
    }

    public void setAvailable_money(double available_money) {
        this.available_money = available_money;
    }

    public double getAvailable_reward() {
        return available_reward;
    }

    public void setAvailable_reward(double available_reward) {
        this.available_reward = available_reward;
    }

    public double getFrozen_money_invest() {
        return frozen_money_invest;
    }

    public void setFrozen_money_invest(double frozen_money_invest) {
        this.frozen_money_invest = frozen_money_invest;
    }

    public double getFrozen_reward_amount() {
        return frozen_reward_amount;
    }

    public void setFrozen_reward_amount(double frozen_reward_amount) {
        this.frozen_reward_amount = frozen_reward_amount;
    }

    public double getFrozen_money_repay() {
        return frozen_money_repay;
    }

    public void setFrozen_money_repay(double frozen_money_repay) {
        this.frozen_money_repay = frozen_money_repay;
    }

    public double getFrozen_money_withdraw() {
        return frozen_money_withdraw;
    }

    public void setFrozen_money_withdraw(double frozen_money_withdraw) {
        this.frozen_money_withdraw = frozen_money_withdraw;
    }

    public double getFrozen_reward_pay() {
        return frozen_reward_pay;
    }

    public void setFrozen_reward_pay(double frozen_reward_pay) {
        this.frozen_reward_pay = frozen_reward_pay;
    }

    public double getUsed_reward() {
        return used_reward;
    }

    public void setUsed_reward(double used_reward) {
        this.used_reward = used_reward;
    }

    public double getReceivable_principal() {
        return receivable_principal;
    }

    public void setReceivable_principal(double receivable_principal) {
        this.receivable_principal = receivable_principal;
    }

    public double getReceivable_interest() {
        return receivable_interest;
    }

    public void setReceivable_interest(double receivable_interest) {
        this.receivable_interest = receivable_interest;
    }

    public double getAccumulate_recharge() {
        return accumulate_recharge;
    }

    public void setAccumulate_recharge(double accumulate_recharge) {
        this.accumulate_recharge = accumulate_recharge;
    }

    public int getAccumulate_recharge_count() {
        return accumulate_recharge_count;
    }

    public void setAccumulate_recharge_count(int accumulate_recharge_count) {
        this.accumulate_recharge_count = accumulate_recharge_count;
    }

    public double getAccumulate_principal() {
        return accumulate_principal;
    }

    public void setAccumulate_principal(double accumulate_principal) {
        this.accumulate_principal = accumulate_principal;
    }

    public double getAccumulate_money_invest() {
        return accumulate_money_invest;
    }

    public void setAccumulate_money_invest(double accumulate_money_invest) {
        this.accumulate_money_invest = accumulate_money_invest;
    }

    public double getAccumulate_auto_invest_interest() {
        return accumulate_auto_invest_interest;
    }

    public void setAccumulate_auto_invest_interest(double accumulate_auto_invest_interest) {
        this.accumulate_auto_invest_interest = accumulate_auto_invest_interest;
    }

    public double getAccumulate_auto_invest_principal() {
        return accumulate_auto_invest_principal;
    }

    public void setAccumulate_auto_invest_principal(double accumulate_auto_invest_principal) {
        this.accumulate_auto_invest_principal = accumulate_auto_invest_principal;
    }

    public int getAccumulate_auto_invest_amount() {
        return accumulate_auto_invest_amount;
    }

    public void setAccumulate_auto_invest_amount(int accumulate_auto_invest_amount) {
        this.accumulate_auto_invest_amount = accumulate_auto_invest_amount;
    }

    public double getAccumulate_interest() {
        return accumulate_interest;
    }

    public void setAccumulate_interest(double accumulate_interest) {
        this.accumulate_interest = accumulate_interest;
    }

    public int getAccumulate_invest_count() {
        return accumulate_invest_count;
    }

    public void setAccumulate_invest_count(int accumulate_invest_count) {
        this.accumulate_invest_count = accumulate_invest_count;
    }

    public int getAccumulate_auto_invest_count() {
        return accumulate_auto_invest_count;
    }

    public void setAccumulate_auto_invest_count(int accumulate_auto_invest_count) {
        this.accumulate_auto_invest_count = accumulate_auto_invest_count;
    }

    public double getAccumulate_free_withdraw() {
        return accumulate_free_withdraw;
    }

    public void setAccumulate_free_withdraw(double accumulate_free_withdraw) {
        this.accumulate_free_withdraw = accumulate_free_withdraw;
    }

    public int getAccumulate_withdraw_count() {
        return accumulate_withdraw_count;
    }

    public void setAccumulate_withdraw_count(int accumulate_withdraw_count) {
        this.accumulate_withdraw_count = accumulate_withdraw_count;
    }

    public double getBalance_available() {
        return balance_available;
    }

    public void setBalance_available(double balance_available) {
        this.balance_available = balance_available;
    }

    public double getBalance_total() {
        return balance_total;
    }

    public void setBalance_total(double balance_total) {
        this.balance_total = balance_total;
    }

    public double getCurproduct_amount() {
        return curproduct_amount;
    }

    public void setCurproduct_amount(double curproduct_amount) {
        this.curproduct_amount = curproduct_amount;
    }

    public double getCurproduct_amount_join() {
        return curproduct_amount_join;
    }

    public void setCurproduct_amount_join(double curproduct_amount_join) {
        this.curproduct_amount_join = curproduct_amount_join;
    }

    public double getInvite_user_amount() {
        return invite_user_amount;
    }

    public void setInvite_user_amount(double invite_user_amount) {
        this.invite_user_amount = invite_user_amount;
    }

    public double getWithdrawable_delta_today() {
        return withdrawable_delta_today;
    }

    /**
     * Overwrites the stored delta with no sign check, so a negative value is kept as given.
     */
    public void setWithdrawable_delta_today(double withdrawable_delta_today) {
        this.withdrawable_delta_today = withdrawable_delta_today;
    }
}
