/*
 * Holds money, repay, a success flag and a repay_time string on top of the base response fields,
 * each reached through a plain getter and setter with no checks.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class MyExperienceInvestResponseBean extends BaseResponseBean implements Serializable{

    private double money;
    private double repay;
    /**
     * This flag reads false until set, so an unset flag cannot be told apart from an explicit
     * false.
     */
    private boolean success;
    private String repay_time;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getRepay() {
        return repay;
    }

    public void setRepay(double repay) {
        this.repay = repay;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }
}
