/*
 * Groups a loan, an account, an investment result and a coupon-availability flag into one response
 * object that extends BaseResponseBean. Each value is exposed through a getter and setter that
 * store and return it unchanged.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class InvestInfoResponseBean extends BaseResponseBean implements Serializable
{

    private LoansBean loan;

    private Account account;

    private InvestSuccessResultBean invest;

    /**
     * Primitive, so it reads false until setCoupon_available(true) is called, and a missing value
     * cannot be told apart from an explicit false.
     */
    private boolean coupon_available;

    public LoansBean getLoan()
    {
        return loan;
    }

    public void setLoan(LoansBean loan)
    {
        this.loan = loan;
    }

    public Account getAccount()
    {
        return account;
    }

    public void setAccount(Account account)
    {
        this.account = account;
    }

    public InvestSuccessResultBean getInvest()
    {
        return invest;
    }

    public void setInvest(InvestSuccessResultBean invest)
    {
        this.invest = invest;
    }

    public boolean isCoupon_available()
    {
        return coupon_available;
    }

    public void setCoupon_available(boolean coupon_available)
    {
        this.coupon_available = coupon_available;
    }

}
