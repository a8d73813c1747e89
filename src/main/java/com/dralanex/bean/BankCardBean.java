/*
 * Serializable pair of a bank name and a card number, both held as text.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    private String bankname;
    /**
     * A String, so leading zeros and any masking survive unchanged.
     */
    private String cardno;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }
}
