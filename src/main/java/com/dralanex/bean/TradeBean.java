/*
 * Serialisable record of one account journal entry: its type, title, signed amount, creation time
 * and status. TradeResultBean holds a list of these. Unlike the response beans beside it, it does
 * not extend BaseResponseBean, so a single entry carries no error of its own.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * One account journal entry; change is negative for money going out.
 */
public class TradeBean implements Serializable {
    private String action_type;
    private String action_title;
    /**
     * Signed amount; for example, -100.0 records money out and 100.0 records money in.
     */
    private double change;
    /**
     * Kept as the text received; nothing here parses or orders it.
     */
    private String create_time;
    private String status;

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getAction_title() {
        return action_title;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
