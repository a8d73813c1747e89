/*
 * Adds an Account, a BankCardBean and a BankCardLimitBean to BaseResponseBean; each stays null
 * until its setter runs.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class MyBankCardResultBean extends BaseResponseBean implements Serializable {
    private Account account;
    private BankCardBean card;
    /**
     * Named bankinfo in this bean but typed BankCardLimitBean, read through getBankinfo.
     */
    private BankCardLimitBean bankinfo;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public BankCardBean getCard() {
        return card;
    }

    public void setCard(BankCardBean card) {
        this.card = card;
    }

    public BankCardLimitBean getBankinfo() {
        return bankinfo;
    }

    public void setBankinfo(BankCardLimitBean bankinfo) {
        this.bankinfo = bankinfo;
    }
}
