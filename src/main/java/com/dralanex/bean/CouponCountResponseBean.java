/*
 * Carries two int counts next to the inherited error. Both start at 0, so an unset count reads the
 * same as a real zero.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CouponCountResponseBean extends BaseResponseBean implements Serializable {
    private int rewards_count;//历史奖励记录个数
    private int coupons_count;//有效红包的个数

    public int getRewards_count() {
        return rewards_count;
    }

    public void setRewards_count(int rewards_count) {
        this.rewards_count = rewards_count;
    }

    public int getCoupons_count() {
        return coupons_count;
    }

    public void setCoupons_count(int coupons_count) {
        this.coupons_count = coupons_count;
    }
}
