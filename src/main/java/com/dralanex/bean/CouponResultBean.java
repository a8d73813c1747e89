/*
 * A serializable wrapper of a CouponBean list; unlike the response beans it does not extend
 * BaseResponseBean.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.List;

public class CouponResultBean implements Serializable {
    /**
     * Null until setList is called.
     */
    private List<CouponBean> list;

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }
}
