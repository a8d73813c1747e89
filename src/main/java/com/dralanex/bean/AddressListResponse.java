/*
 * Adds a list of AddressBean records to what BaseResponseBean carries.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListResponse extends BaseResponseBean implements Serializable {
    /**
     * Stays null until set, so check it before iterating.
     */
    private ArrayList<AddressBean> addresses;

    public ArrayList<AddressBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<AddressBean> addresses) {
        this.addresses = addresses;
    }
}
