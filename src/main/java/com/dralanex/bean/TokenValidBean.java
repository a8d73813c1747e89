package com.dralanex.bean;

/**
 * Adds a single token_valid flag to the base response fields. The flag reads false until set.
 */
public class TokenValidBean extends BaseResponseBean {
    private boolean token_valid;

    public boolean isToken_valid() {
        return token_valid;
    }

    public void setToken_valid(boolean token_valid) {
        this.token_valid = token_valid;
    }
}
