/*
 * Reply to a withdrawal request, returning an action string and the withdrawal's id as text, both
 * kept exactly as received.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class WithdrawResultBean extends BaseResponseBean implements Serializable {
    private String action;
    private String id;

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
