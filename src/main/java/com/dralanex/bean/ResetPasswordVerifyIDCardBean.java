package com.dralanex.bean;

/**
 * Adds a single has_valid flag to the base response fields. The flag reads false until set.
 */
public class ResetPasswordVerifyIDCardBean extends BaseResponseBean {
    private boolean has_valid;

    public boolean isHas_valid() {
        return has_valid;
    }

    public void setHas_valid(boolean has_valid) {
        this.has_valid = has_valid;
    }
}
