/*
 * A serializable wrapper of a RewardBean list; it does not extend BaseResponseBean.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.List;

public class RewardResultBean implements Serializable {
    /**
     * Null until setList is called.
     */
    private List<RewardBean> list;

    public List<RewardBean> getList() {
        return list;
    }

    public void setList(List<RewardBean> list) {
        this.list = list;
    }
}
