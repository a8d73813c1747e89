/*
 * Reports an isok flag and a bid string next to the inherited error. isok starts false and bid
 * starts null until their setters run.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class BindCardGetAuthCodeBean extends BaseResponseBean implements Serializable {
    private boolean isok;
    private String bid;

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
