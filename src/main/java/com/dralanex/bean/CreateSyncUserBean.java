/*
 * Adds one redirect_url string to what BaseResponseBean carries.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CreateSyncUserBean extends BaseResponseBean implements Serializable {
    private String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
