/*
 * Adds a single stoken string to what BaseResponseBean carries.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class AuthCodeResponse extends BaseResponseBean implements Serializable {
    private String stoken;

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }
}
