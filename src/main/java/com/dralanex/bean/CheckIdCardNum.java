/*
 * Reports a has_existed flag next to the inherited error, and its getter uses the get prefix
 * instead of is.
 */
package com.dralanex.bean;

public class CheckIdCardNum extends BaseResponseBean {
    private boolean has_existed;

    public boolean getHas_existed() {
        return has_existed;
    }

    public void setHas_existed(boolean has_existed) {
        this.has_existed = has_existed;
    }
}
