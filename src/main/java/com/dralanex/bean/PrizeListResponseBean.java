/*
 * Pairs a list of prizes with one address on top of the base response fields. The prizes getter
 * returns the stored list itself, so edits made through it change this bean.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PrizeListResponseBean extends BaseResponseBean implements Serializable {
    private ArrayList<PrizeBean> prizes;
    private AddressBean address;

    public ArrayList<PrizeBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(ArrayList<PrizeBean> prizes) {
        this.prizes = prizes;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
