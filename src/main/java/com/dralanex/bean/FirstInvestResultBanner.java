/*
 * Adds a single BannerBean to what BaseResponseBean carries.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class FirstInvestResultBanner extends BaseResponseBean implements Serializable {
    private BannerBean banner;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }
}
