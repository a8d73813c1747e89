/*
 * Carries a list of BankCardLimitBean entries next to the inherited error. The list is null, not
 * empty, until setList is called.
 */
package com.dralanex.bean;

import java.util.ArrayList;

public class BankCardLimitResponseBean extends BaseResponseBean {
    private ArrayList<BankCardLimitBean> list;

    public ArrayList<BankCardLimitBean> getList() {
        return list;
    }

    public void setList(ArrayList<BankCardLimitBean> list) {
        this.list = list;
    }
}
