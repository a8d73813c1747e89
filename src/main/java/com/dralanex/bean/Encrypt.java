package com.dralanex.bean;

import java.io.Serializable;

/**
 * The encrypted part of a pay Form: the xml and its mac, as sent on to the payment gateway.
 */
public class Encrypt implements Serializable {
    private String xml;
    private String mac;

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
