/*
 * Adds one success flag to BaseResponseBean, false unless set.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CancelInvestResult extends BaseResponseBean implements Serializable {
    private boolean success;

    /**
     * Uses the getSuccess name, unlike the isSuccess getters of the sibling response beans.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
