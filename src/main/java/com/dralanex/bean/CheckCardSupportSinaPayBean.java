/*
 * Returns a bank's name, code and pinyin along with full and masked card numbers, next to the
 * inherited error. Each is a String passed straight through its accessor, so any of them is null
 * when unset.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CheckCardSupportSinaPayBean extends BaseResponseBean implements Serializable {
    private String bank_name;
    private String bank_code;
    private String bank_pinyin;
    private String card_no;
    /**
     * Here the field is named mask_card_no, but in BankCardInfoBean it is mask_cardno, so the two
     * classes do not share a name for the masked number.
     */
    private String mask_card_no;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_pinyin() {
        return bank_pinyin;
    }

    public void setBank_pinyin(String bank_pinyin) {
        this.bank_pinyin = bank_pinyin;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getMask_card_no() {
        return mask_card_no;
    }

    public void setMask_card_no(String mask_card_no) {
        this.mask_card_no = mask_card_no;
    }
}
