/*
 * Groups a trancode, a merchantno and an Encrypt object. Each accessor only reads or writes its
 * field, and nothing here builds or checks the Encrypt value.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class Form implements Serializable {
    private String trancode;
    private String merchantno;
    private Encrypt encrypt;

    public Encrypt getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(Encrypt encrypt) {
        this.encrypt = encrypt;
    }

    public String getTrancode() {
        return trancode;
    }

    public void setTrancode(String trancode) {
        this.trancode = trancode;
    }

    public String getMerchantno() {
        return merchantno;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }
}
