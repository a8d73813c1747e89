/*
 * A serializable reward record with a plain getter and setter per field. Amounts and limits are
 * doubles, active_day an int, and ids, dates, status and display texts are strings; this class
 * computes nothing and ties no field to another.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * A cash-off ticket or experience fund. percent_limit is the fraction of an investment it may
 * cover (e.g. 0.01; 0 or 1 for no limit); begin_date and end_date are both null until it takes
 * effect. selected is set by the ticket list.
 */
public class RewardBean implements Serializable {
    private String id;
    /**
     * A double that reads 0.0 until set.
     */
    private double amount;
    /**
     * This class keeps the number as given and does not check its range.
     */
    private double percent_limit;
    /**
     * A separate display string; setting percent_limit does not update it.
     */
    private String percent_limit_display;
    private String rule_display;
    private String begin_date;
    private String end_date;
    /**
     * An int, 0 until set, with no check against the dates.
     */
    private int active_day;
    /**
     * Free text, stored as the server sends it.
     */
    private String status;
    /**
     * Starts false; unlike CouponBean, its setter is setSelected, not setIsSelected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPercent_limit() {
        return percent_limit;
    }

    public void setPercent_limit(double percent_limit) {
        this.percent_limit = percent_limit;
    }

    public String getPercent_limit_display() {
        return percent_limit_display;
    }

    public void setPercent_limit_display(String percent_limit_display) {
        this.percent_limit_display = percent_limit_display;
    }

    public String getRule_display() {
        return rule_display;
    }

    public void setRule_display(String rule_display) {
        this.rule_display = rule_display;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getActive_day() {
        return active_day;
    }

    public void setActive_day(int active_day) {
        this.active_day = active_day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
