/*
 * Reports one isok flag, false by default, next to the inherited error.
 */
package com.dralanex.bean;

public class CreateGesturePwdResultBean extends BaseResponseBean {
    private boolean isok;

    public boolean isok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }
}
