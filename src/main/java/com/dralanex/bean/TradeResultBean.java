/*
 * Response wrapping the journal entries as a list of TradeBean. The field is an ArrayList, which
 * is itself Serializable, matching the class's Serializable declaration.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeResultBean extends BaseResponseBean implements Serializable {
    private ArrayList<TradeBean> list;

    public ArrayList<TradeBean> getList() {
        return list;
    }

    public void setList(ArrayList<TradeBean> list) {
        this.list = list;
    }
}
