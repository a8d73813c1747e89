package com.dralanex.bean;

import java.io.Serializable;

/**
 * One titled image of a loan's details; value is the image path.
 */
public class LoanDetailImageBean implements Serializable {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
