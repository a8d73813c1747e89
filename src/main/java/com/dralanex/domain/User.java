/*
 * Base user record: the numeric id, masked identity and phone strings, and flags for umbpay
 * binding, a stored address and new-user state. It is a plain Serializable bean with no logic.
 * When a bean.User is serialised, these fields go out with the subclass's own. Until setId is
 * called, the id is 0 and the flags are false.
 */
package com.dralanex.domain;

import java.io.Serializable;

/**
 * The signed-in user as stored by the app. com.dralanex.bean.User extends it, so a bean.User
 * saved Java-serialised can be read back as this type (receiver/JPushReceiver does, for getId()).
 */
public class User implements Serializable {
    /**
     * A long, so ids outside int range are kept whole; bean.User.getUid renders it in decimal.
     */
    private long id;
    private String mask_idcard_name;
    private String mask_idcard_number;
    private String mask_secure_phone;
    private boolean has_umbpay;
    private boolean has_address;
    private boolean is_newuser;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMask_idcard_name() {
        return mask_idcard_name;
    }

    public void setMask_idcard_name(String mask_idcard_name) {
        this.mask_idcard_name = mask_idcard_name;
    }

    public String getMask_idcard_number() {
        return mask_idcard_number;
    }

    public void setMask_idcard_number(String mask_idcard_number) {
        this.mask_idcard_number = mask_idcard_number;
    }

    public String getMask_secure_phone() {
        return mask_secure_phone;
    }

    public void setMask_secure_phone(String mask_secure_phone) {
        this.mask_secure_phone = mask_secure_phone;
    }

    public boolean isHas_umbpay() {
        return has_umbpay;
    }

    public void setHas_umbpay(boolean has_umbpay) {
        this.has_umbpay = has_umbpay;
    }

    public boolean isHas_address() {
        return has_address;
    }

    public void setHas_address(boolean has_address) {
        this.has_address = has_address;
    }

    public boolean isIs_newuser() {
        return is_newuser;
    }

    public void setIs_newuser(boolean is_newuser) {
        this.is_newuser = is_newuser;
    }
}
