/*
 * Response to a set-default-address request, carrying only a success flag on top of what
 * BaseResponseBean holds.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class SetDefaultAddressResponse extends BaseResponseBean implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
