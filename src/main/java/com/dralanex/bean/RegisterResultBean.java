package com.dralanex.bean;

import java.io.Serializable;

/**
 * Collects a user, an account, a payment record, a reward_remain_days count and an stoken string
 * on top of the base response fields. Each is reached through a plain getter and setter, and each
 * reads null until set.
 */
public class RegisterResultBean extends BaseResponseBean implements Serializable {
    /**
     * This is the User type from this package, not the com.dralanex.domain.User held by
     * PaywaysResponseBean.
     */
    private User user;
    private Account account;
    /**
     * This is a boxed Long, so it stays null when unset. Unboxing it into a long while it is null
     * throws a NullPointerException.
     */
    private Long reward_remain_days;
    private Payment payment;
    private String stoken;

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Long getReward_remain_days() {
        return reward_remain_days;
    }

    public void setReward_remain_days(Long reward_remain_days) {
        this.reward_remain_days = reward_remain_days;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
