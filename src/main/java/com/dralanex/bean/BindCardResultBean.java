/*
 * Reports one isok flag, false by default, next to the inherited error.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class BindCardResultBean extends BaseResponseBean implements Serializable {
    private boolean isok;

    public boolean isok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }
}
