/*
 * Adds a MsgCenterBean list to BaseResponseBean; the getter hands back the stored list itself, or
 * null if never set.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgResponseBean extends BaseResponseBean implements Serializable {
    private ArrayList<MsgCenterBean> messages;

    public ArrayList<MsgCenterBean> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MsgCenterBean> messages) {
        this.messages = messages;
    }
}
