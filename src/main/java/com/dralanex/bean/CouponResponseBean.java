/*
 * Wraps one CouponResultBean in the field result, next to the inherited error.
 */
package com.dralanex.bean;

public class CouponResponseBean extends BaseResponseBean {
    private CouponResultBean result;

    public CouponResultBean getResult() {
        return result;
    }

    public void setResult(CouponResultBean result) {
        this.result = result;
    }
}
