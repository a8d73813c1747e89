package com.dralanex.service.pay;

import java.io.Serializable;

/**
 * The error part of a Ruiapi form response: a machine-readable name and a message for the user.
 */
public class FormError implements Serializable {

    private String name;
    private String msg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
