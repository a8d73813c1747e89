/*
 * Describes one message category: its type code and label, unread count, latest message and two
 * flags, with field names matching the snake_case keys of the sample below.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class MsgCenterBean implements Serializable {

    /**
     * {
     "new_message_count": 0,
     "type": "THIRD_PARTY_AUTHORIZE",
     "type_desc": "身份认证消息",
     "newest_message": null
     }
     */
    private int new_message_count;
    private String type;
    /**
     * May be null, as in the sample, so callers must check it. Serializing this bean also
     * serializes the object held here, which must then be Serializable.
     */
    private Message newest_message;
    /**
     * can_be_edit and is_selected are absent from the sample and stay false until set.
     */
    private boolean can_be_edit;
    private String type_desc;
    private boolean is_selected;

    public boolean is_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public int getNew_message_count() {
        return new_message_count;
    }

    public void setNew_message_count(int new_message_count) {
        this.new_message_count = new_message_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public Message getNewest_message() {
        return newest_message;
    }

    public void setNewest_message(Message newest_message) {
        this.newest_message = newest_message;
    }

    public boolean isCan_be_edit() {
        return can_be_edit;
    }

    public void setCan_be_edit(boolean can_be_edit) {
        this.can_be_edit = can_be_edit;
    }
}
