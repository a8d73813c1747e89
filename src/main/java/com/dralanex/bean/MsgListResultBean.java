/*
 * Adds a list of Message records to BaseResponseBean under the name data.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgListResultBean extends BaseResponseBean implements Serializable {
    /**
     * Null until setData runs, so check it before iterating.
     */
    private ArrayList<Message> data;

    public ArrayList<Message> getData() {
        return data;
    }

    public void setData(ArrayList<Message> data) {
        this.data = data;
    }
}
