/*
 * Groups payment details: whether a payment exists, a status string, the identity-card name and
 * number, an identification flag, an error value and an account type. Every member is a plain
 * getter or setter with no checks. The boolean fields read false and the object fields null until
 * set.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class Payment implements Serializable {
    private boolean has_payment;
    private String status;
    private String idcard_name;
    private String idcard_number;
    private boolean has_identified;
    /**
     * The error is typed as Object, so any kind of value can be stored here. Callers must test its
     * runtime type before they cast it.
     */
    private Object error;
    private String account_type;

    public boolean isHas_payment() {
        return has_payment;
    }

    public void setHas_payment(boolean has_payment) {
        this.has_payment = has_payment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public boolean isHas_identified() {
        return has_identified;
    }

    public void setHas_identified(boolean has_identified) {
        this.has_identified = has_identified;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
}
