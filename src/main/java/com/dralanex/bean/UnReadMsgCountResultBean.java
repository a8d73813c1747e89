package com.dralanex.bean;

import java.io.Serializable;

/**
 * Holds three int message counts on top of the base response fields: unread, unread fund and
 * total. Each count defaults to 0 and is stored as given. Nothing ties the unread counts to the
 * total, so unread could exceed total.
 */
public class UnReadMsgCountResultBean extends BaseResponseBean implements Serializable {
    private int unread_message_count;
    private int unread_fund_message_count;
    private int total_message_count;

    public int getUnread_message_count() {
        return unread_message_count;
    }

    public void setUnread_message_count(int unread_message_count) {
        this.unread_message_count = unread_message_count;
    }

    public int getTotal_message_count() {
        return total_message_count;
    }

    public void setTotal_message_count(int total_message_count) {
        this.total_message_count = total_message_count;
    }

    public int getUnread_fund_message_count() {
        return unread_fund_message_count;
    }

    public void setUnread_fund_message_count(int unread_fund_message_count) {
        this.unread_fund_message_count = unread_fund_message_count;
    }
}
