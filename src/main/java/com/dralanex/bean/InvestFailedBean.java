/*
 * Records figures about a failed investment: a cost, the loan id, the loan amount and the amount
 * still left to invest. It does not extend BaseResponseBean, so it has no error field, and its
 * doubles read 0.0 until set.
 */
package com.dralanex.bean;

public class InvestFailedBean {
    private double cost;
    private String loan_id;
    private double loan_amount;
    private double invest_amount_left;

    public String getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(double loan_amount) {
        this.loan_amount = loan_amount;
    }

    public double getInvest_amount_left() {
        return invest_amount_left;
    }

    public void setInvest_amount_left(double invest_amount_left) {
        this.invest_amount_left = invest_amount_left;
    }
}
