package com.dralanex.bean;

import java.io.Serializable;

/**
 * A banner image: resource_url is the image path under R.string.image_url, refer_url the page
 * it opens, is_login whether that page needs a signed-in user.
 */
public class BannerBean implements Serializable {
    private String resource_url;
    private String refer_url;
    private boolean is_login;

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getRefer_url() {
        return refer_url;
    }

    public void setRefer_url(String refer_url) {
        this.refer_url = refer_url;
    }

    public boolean is_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }
}
