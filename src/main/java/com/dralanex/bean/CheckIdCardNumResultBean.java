/*
 * Reports a has_valid flag next to the inherited error, and it stays false until setHas_valid is
 * called.
 */
package com.dralanex.bean;

public class CheckIdCardNumResultBean extends BaseResponseBean {
    private boolean has_valid;

    public boolean isHas_valid() {
        return has_valid;
    }

    public void setHas_valid(boolean has_valid) {
        this.has_valid = has_valid;
    }
}
