package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gathers card base info, a domain user, account data and a list of payways on top of the base
 * response fields, each reached through a plain getter and setter.
 */
public class PaywaysResponseBean extends BaseResponseBean implements Serializable {
    private BankCardInfoBean cardBaseInfo;
    /**
     * The name is fully qualified so it refers to the domain User rather than the User in this
     * package that RegisterResultBean holds.
     */
    private com.dralanex.domain.User user;
    private MyAccountBean account;
    private ArrayList<PaywayBean> payways;

    /**
     * This returns the stored list itself, not a copy, so a caller's edits to it change this bean.
     * It is null until setPayways runs.
     */
    public ArrayList<PaywayBean> getPayways() {
        return payways;
    }

    public void setPayways(ArrayList<PaywayBean> payways) {
        this.payways = payways;
    }

    public BankCardInfoBean getCardBaseInfo() {
        return cardBaseInfo;
    }

    public void setCardBaseInfo(BankCardInfoBean cardBaseInfo) {
        this.cardBaseInfo = cardBaseInfo;
    }

    public com.dralanex.domain.User getUser() {
        return user;
    }

    public void setUser(com.dralanex.domain.User user) {
        this.user = user;
    }

    public MyAccountBean getAccount() {
        return account;
    }

    public void setAccount(MyAccountBean account) {
        this.account = account;
    }

}
