/*
 * Full profile of the signed-in user: it adds phone, nickname, identity-card name and number,
 * account type, a status string, and payment and gesture-password flags to domain.User. The id and
 * the masked fields come from the parent, so one Java-serialised bean.User carries both layers.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * The user of the login and register responses, kept by SessionService.
 */
public class User extends com.dralanex.domain.User implements Serializable {
    private String phone;
    private String nickname;
    private String idcard_name;
    private String idcard_number;
    private String account_type;
    private String statue;
    private boolean has_payment;
    private boolean has_gesture_password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public boolean isHas_payment() {
        return has_payment;
    }

    public void setHas_payment(boolean has_payment) {
        this.has_payment = has_payment;
    }

    public boolean isHas_gesture_password() {
        return has_gesture_password;
    }

    public void setHas_gesture_password(boolean has_gesture_password) {
        this.has_gesture_password = has_gesture_password;
    }

    /**
     * The id in decimal. Gesture passwords are stored under this key, and JPushReceiver looks
     * them up under the same id read through com.dralanex.domain.User.
     */
    public String getUid() {
        // String.valueOf on the long id gives plain decimal digits. For example, an id of 1024
        // becomes "1024", and an id never set stays 0 and gives "0", so such a user's key collides
        // with any other unset one.
        return String.valueOf(getId());
    }
}
