/*
 * Wraps one MyAccountBean next to the inherited error, and the account stays null until setAccount
 * is called.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class AccountResponseBean extends BaseResponseBean implements Serializable {
    private MyAccountBean account;

    public MyAccountBean getAccount() {
        return account;
    }

    public void setAccount(MyAccountBean account) {
        this.account = account;
    }
}
