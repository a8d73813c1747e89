/*
 * Describes one bank card through an int id, the full and masked card numbers, the bank's name and
 * abbreviation, and a has_check_phone flag. The accessors pass values straight through. The masked
 * number is never derived from card_no here, so the two only match if the caller sets both
 * consistently.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class BankCardInfoBean implements Serializable {
    private int id;
    private String card_no;
    private String mask_cardno;
    private String bank_name;
    private String bankname_abbr;
    private boolean has_check_phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getMask_cardno() {
        return mask_cardno;
    }

    public void setMask_cardno(String mask_cardno) {
        this.mask_cardno = mask_cardno;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBankname_abbr() {
        return bankname_abbr;
    }

    public void setBankname_abbr(String bankname_abbr) {
        this.bankname_abbr = bankname_abbr;
    }

    public boolean isHas_check_phone() {
        return has_check_phone;
    }

    public void setHas_check_phone(boolean has_check_phone) {
        this.has_check_phone = has_check_phone;
    }
}
