/*
 * A serializable holder for one account: its type as text and five amounts as doubles, each
 * reached through a plain getter and setter pair.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class Account implements Serializable {
    /**
     * Any amount that is never set stays 0.0, and account_type stays null.
     */
    private String account_type;
    private double available;
    private double balance;
    private double frozen;
    private double frozen_withdraw;

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFrozen() {
        return frozen;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public double getFrozen_withdraw() {
        return frozen_withdraw;
    }

    public void setFrozen_withdraw(double frozen_withdraw) {
        this.frozen_withdraw = frozen_withdraw;
    }
}
