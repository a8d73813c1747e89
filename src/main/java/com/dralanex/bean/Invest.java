/*
 * Holds one long remaining-time value that starts at 0, and its unit is not stated anywhere in
 * this class.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class Invest implements Serializable {
    private long invest_time_remain_for_pay;

    public long getInvest_time_remain_for_pay() {
        return invest_time_remain_for_pay;
    }

    public void setInvest_time_remain_for_pay(long invest_time_remain_for_pay) {
        this.invest_time_remain_for_pay = invest_time_remain_for_pay;
    }
}
