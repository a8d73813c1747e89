package com.dralanex.bean;

/**
 * Adds refer_url and image_url strings to the base response fields. Both are stored exactly as
 * given, with no parsing or validation, and read null until set.
 */
public class ShareBean extends BaseResponseBean{
    private String refer_url;
    private String image_url;

    public String getRefer_url() {
        return refer_url;
    }

    public void setRefer_url(String refer_url) {
        this.refer_url = refer_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
