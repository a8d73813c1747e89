/*
 * Reply to a user-info update, giving a status string, whether payment is set up, and the account
 * type.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class UpdateUserInfoResponse extends BaseResponseBean implements Serializable {
    private String status;
    private boolean has_payment;
    private String account_type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isHas_payment() {
        return has_payment;
    }

    public void setHas_payment(boolean has_payment) {
        this.has_payment = has_payment;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    /**
     * Returns the error field inherited from BaseResponseBean; this class declares no setter for
     * it.
     */
    public Error getError() {
        return error;
    }
}
