/*
 * Adds a list of InvestRecordBean records to BaseResponseBean; it is null until set.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.List;

public class InvestListResultBean extends BaseResponseBean implements Serializable {
    private List<InvestRecordBean> list;

    public List<InvestRecordBean> getList() {
        return list;
    }

    public void setList(List<InvestRecordBean> list) {
        this.list = list;
    }
}
