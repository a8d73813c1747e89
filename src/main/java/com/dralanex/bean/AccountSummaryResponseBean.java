/*
 * Gathers the parts of an account summary response next to the inherited error: a MyAccountBean, a
 * BankCardInfoBean, a domain User and two flags. Every accessor only reads or writes its field, so
 * the object fields start null and the flags start false.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class AccountSummaryResponseBean extends BaseResponseBean implements Serializable {
    private MyAccountBean account;
    private BankCardInfoBean card;
    /**
     * Fully qualified so that the User type comes from com.dralanex.domain.
     */
    private com.dralanex.domain.User user;
    // 是否有体验金选项
    private boolean experience_invest_entry;
    // 是否已投资体验金项目
    private boolean experience_have_invested;


    public BankCardInfoBean getCard() {
        return card;
    }

    public void setCard(BankCardInfoBean card) {
        this.card = card;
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

    /**
     * The getters and setters keep the underscores of the fields, so bean tools see properties
     * named experience_invest_entry and experience_have_invested.
     */
    public boolean isExperience_invest_entry() {
        return experience_invest_entry;
    }

    public void setExperience_invest_entry(boolean experience_invest_entry) {
        this.experience_invest_entry = experience_invest_entry;
    }

    public boolean isExperience_have_invested() {
        return experience_have_invested;
    }

    public void setExperience_have_invested(boolean experience_have_invested) {
        this.experience_have_invested = experience_have_invested;
    }
}
