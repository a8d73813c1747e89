/*
 * Adds a success flag plus action and id strings to what BaseResponseBean carries.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class RechargeResultBean extends BaseResponseBean implements Serializable {
    private boolean success;
    /**
     * Both strings stay null until set; success starts false.
     */
    private String action;
    private String id;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
