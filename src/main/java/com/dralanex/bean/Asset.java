/*
 * Holds account asset figures as plain doubles next to an untyped error value. Nothing here
 * computes or checks them: each setter stores what it is given and each getter returns it, so
 * unset figures read 0.0.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class Asset implements Serializable {
    private double received_principal;
    private double received_interest;
    private double duein_principal;
    private double duein_interest;
    /**
     * These two are doubles despite their names, so a caller that needs a whole count must cast,
     * for example turning 3.0 into 3.
     */
    private double duein_loan_cnt;
    private double duein_credit_cnt;
    private double total_principal;

    /**
     * The error is typed as Object and kept as assigned, because this class does not extend
     * BaseResponseBean and so has no typed error field.
     */
    private Object error;

    public double getReceived_principal() {
        return received_principal;
    }

    public void setReceived_principal(double received_principal) {
        this.received_principal = received_principal;
    }

    public double getReceived_interest() {
        return received_interest;
    }

    public void setReceived_interest(double received_interest) {
        this.received_interest = received_interest;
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

    public double getDuein_loan_cnt() {
        return duein_loan_cnt;
    }

    public void setDuein_loan_cnt(double duein_loan_cnt) {
        this.duein_loan_cnt = duein_loan_cnt;
    }

    public double getDuein_credit_cnt() {
        return duein_credit_cnt;
    }

    public void setDuein_credit_cnt(double duein_credit_cnt) {
        this.duein_credit_cnt = duein_credit_cnt;
    }

    public double getTotal_principal() {
        return total_principal;
    }

    public void setTotal_principal(double total_principal) {
        this.total_principal = total_principal;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
