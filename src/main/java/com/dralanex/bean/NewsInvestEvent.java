/*
 * Carries a payment mode, a loan type and an invest id, all supplied together when the object is
 * built. Setters can replace each value later, and the class is Serializable.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class NewsInvestEvent implements Serializable {
    private String payment_mode;
    private String loan_type;
    private long invest_id;

    /**
     * This is the only constructor, so every instance starts with all three values given, though
     * nothing stops either string from being null.
     */
    public NewsInvestEvent(String payment_mode, String loan_type, long invest_id) {
        this.payment_mode = payment_mode;
        this.loan_type = loan_type;
        this.invest_id = invest_id;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public long getInvest_id() {
        return invest_id;
    }

    public void setInvest_id(long invest_id) {
        this.invest_id = invest_id;
    }
}
