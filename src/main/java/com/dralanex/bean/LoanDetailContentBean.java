package com.dralanex.bean;

import java.io.Serializable;

/**
 * One titled section of a loan's details; value is HTML.
 */
public class LoanDetailContentBean implements Serializable {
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
