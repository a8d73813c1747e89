/*
 * Adds a success flag and a redirect_url string to BaseResponseBean.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class ResetPayPasswordBean extends BaseResponseBean implements Serializable {
    private boolean success;
    /**
     * Null until set, apart from success, which starts false.
     */
    private String redirect_url;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
