/*
 * Adds one bank name string to what BaseResponseBean carries.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class BankInfoBean extends BaseResponseBean implements Serializable {
    private String bankname;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
