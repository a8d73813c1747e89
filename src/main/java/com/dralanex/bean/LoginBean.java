/*
 * Adds a User, a Payment and a stoken string to what BaseResponseBean carries; each stays null
 * until set.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class LoginBean extends BaseResponseBean implements Serializable {
    private User user;
    private Payment payment;
    /**
     * Plain text, with a getter and setter like the other two fields.
     */
    private String stoken;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }
}
