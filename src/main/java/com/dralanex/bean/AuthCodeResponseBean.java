/*
 * Carries one stoken string next to the inherited error, and it stays null until setStoken is
 * called.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class AuthCodeResponseBean extends BaseResponseBean implements Serializable {
    private String stoken;

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }
}
