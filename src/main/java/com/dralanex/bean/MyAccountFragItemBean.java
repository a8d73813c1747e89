package com.dralanex.bean;

import java.io.Serializable;

/**
 * One entry of the account page's grid: its icon, its label and the id its click is routed by.
 */
public class MyAccountFragItemBean implements Serializable {
    private int iconId;
    private String name;
    private int accountListId;

    public MyAccountFragItemBean(int iconId, String name, int accountListId) {
        this.iconId = iconId;
        this.name = name;
        this.accountListId = accountListId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public int getAccountListId() {
        return accountListId;
    }
}
