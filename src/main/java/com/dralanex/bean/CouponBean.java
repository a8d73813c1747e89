/*
 * A serializable coupon record with a plain getter and setter per field; dates, id and status are
 * kept as text, the rate and the minimum amount as doubles.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * An interest coupon. annualized_rate is a fraction (0.01 is shown as 1.00%); begin_date and
 * end_date are both null until the coupon takes effect. isSelected is set by the ticket lists.
 */
public class CouponBean implements Serializable {
    private String id;
    /**
     * Defaults to 0.0 when never set, which reads as a 0.00% rate.
     */
    private double annualized_rate;
    /**
     * A double with no check here, so a value that is never set reads as 0.0.
     */
    private double minamount;
    private String rule_display;
    /**
     * Kept as raw strings; this class neither parses nor compares the two dates.
     */
    private String begin_date;
    private String end_date;
    /**
     * Free text, not an enum, so any status the server sends is stored as given.
     */
    private String status;
    /**
     * Starts false for each new instance.
     */
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(double annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public double getMinamount() {
        return minamount;
    }

    public void setMinamount(double minamount) {
        this.minamount = minamount;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
