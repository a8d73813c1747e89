/*
 * Combines a loan detail, an Invest value and a LoansBean on top of BaseResponseBean's fields. All
 * three start null and are read back exactly as set.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class LoanDetailResult extends BaseResponseBean implements Serializable
{
    private LoanDetailBean detail;

    private Invest invest;

    private LoansBean loan;

    public LoansBean getLoan()
    {
        return loan;
    }

    public void setLoan(LoansBean loan)
    {
        this.loan = loan;
    }

    public LoanDetailBean getDetail()
    {
        return detail;
    }

    public void setDetail(LoanDetailBean detail)
    {
        this.detail = detail;
    }

    public Invest getInvest()
    {
        return invest;
    }

    public void setInvest(Invest invest)
    {
        this.invest = invest;
    }
}
