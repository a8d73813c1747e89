/*
 * Adds a single em_money double to the fields of BaseResponseBean; it reads 0 until set, as in the
 * sample.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * 体验余额
 */

public class MyExperienceAmountBean extends BaseResponseBean implements Serializable {


    /**
     * em_money : 0
     */

    private double em_money;  //可用余额

    public double getEm_money() {
        return em_money;
    }

    public void setEm_money(double em_money) {
        this.em_money = em_money;
    }
}
