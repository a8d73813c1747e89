/*
 * Holds four nested result objects (a loan, an investment record, a credit and a coupon) on top of
 * the fields inherited from BaseResponseBean. Each one has a plain getter and setter with no
 * checks, and each stays null until it is set.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class InvestFinishResultBean extends BaseResponseBean implements Serializable
{

    private LoansBean loan;

    private InvestRecordBean invest;

    private CreditBean credit;

    /**
     * Typed as RewardBean, although the field and its accessors use the coupon name.
     */
    private RewardBean coupon;

    public LoansBean getLoan()
    {
        return loan;
    }

    public void setLoan(LoansBean loan)
    {
        this.loan = loan;
    }

    public InvestRecordBean getInvest()
    {
        return invest;
    }

    public void setInvest(InvestRecordBean invest)
    {
        this.invest = invest;
    }

    public CreditBean getCredit()
    {
        return credit;
    }

    public void setCredit(CreditBean credit)
    {
        this.credit = credit;
    }
    
    public RewardBean getCoupon()
    {
        return coupon;
    }

    public void setCoupon(RewardBean coupon)
    {
        this.coupon = coupon;
    }
}
