/*
 * Reply to auth-code verification, carrying an stoken string and a Payment object alongside what
 * BaseResponseBean holds.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class VerifyAuthCodeResponse extends BaseResponseBean implements Serializable {
    private String stoken;
    private Payment payment;

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
