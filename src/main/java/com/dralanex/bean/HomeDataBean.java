/*
 * Adds two lists to BaseResponseBean: loans in list and banners in banner.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDataBean extends BaseResponseBean implements Serializable {
    /**
     * Each list stays null until its setter runs, so check both before use.
     */
    private ArrayList<LoansBean> list;
    private ArrayList<BannerBean> banner;

    public ArrayList<LoansBean> getList() {
        return list;
    }

    public void setList(ArrayList<LoansBean> list) {
        this.list = list;
    }

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }
}
