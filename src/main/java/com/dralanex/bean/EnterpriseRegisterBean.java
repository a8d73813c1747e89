/*
 * Groups a User, an Account and a stoken string on top of BaseResponseBean, each reached through
 * its own getter and setter.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class EnterpriseRegisterBean extends BaseResponseBean implements Serializable {
    private User user;
    private Account account;
    /**
     * Plain text; each of the three fields stays null until its setter runs.
     */
    private String stoken;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }
}
