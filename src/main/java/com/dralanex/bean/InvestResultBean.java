/*
 * Pairs a confirmation flag with a loan and an investment result on top of BaseResponseBean's
 * fields. Each value is reachable through a plain getter and setter.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class InvestResultBean extends BaseResponseBean implements Serializable
{

    /**
     * Primitive, so it is false unless setConfirm(true) runs.
     */
    private boolean confirm;

    private LoansBean loan;

    private InvestSuccessResultBean invest;

    public LoansBean getLoan()
    {
        return loan;
    }

    public void setLoan(LoansBean loan)
    {
        this.loan = loan;
    }

    public boolean isConfirm()
    {
        return confirm;
    }

    public void setConfirm(boolean confirm)
    {
        this.confirm = confirm;
    }

    public InvestSuccessResultBean getInvest()
    {
        return invest;
    }

    public void setInvest(InvestSuccessResultBean invest)
    {
        this.invest = invest;
    }

}
