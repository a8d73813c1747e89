/*
 * A serializable mailing-address record with one getter and setter per field. The two booleans
 * follow different accessor names: is_default() and setIs_default for the server flag,
 * isSelected() and setIsSelected for the list flag.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * A prize mailing address. isSelected is only set by the address lists, not by the server.
 */
public class AddressBean implements Serializable {
    /**
     * A long that reads 0 until setId is called.
     */
    private long id;
    private String name;
    private String sex;
    private String mobile_phone;
    private String address;
    /**
     * Stays false until setIs_default(true) is called.
     */
    private boolean is_default;
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Named after the field itself rather than isIs_default, so bean tools that expect isX names
     * may not pick it up.
     */
    public boolean is_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
