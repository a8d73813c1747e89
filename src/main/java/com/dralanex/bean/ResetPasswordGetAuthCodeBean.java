package com.dralanex.bean;

/**
 * Adds a masked identity-card name and a token string to the base response fields. Neither is
 * checked, both read null until set, and the class is not Serializable.
 */
public class ResetPasswordGetAuthCodeBean extends BaseResponseBean {
    private String mask_idcard_name;
    private String token;

    public String getMask_idcard_name() {
        return mask_idcard_name;
    }

    public void setMask_idcard_name(String mask_idcard_name) {
        this.mask_idcard_name = mask_idcard_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
