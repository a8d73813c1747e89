package com.dralanex.bean;

import java.io.Serializable;

/**
 * Describes one payment way: its name and abbreviation, closed and stopped flags, card binding and
 * support flags, a card number, single, daily and monthly limits, and a bank name. Each member is
 * a plain accessor with no checks. Flags read false, limits 0 and strings null until set.
 */
public class PaywayBean implements Serializable {
    private String name;
    private String abbr;
    private boolean is_closed;
    private boolean is_stopped;
    private boolean is_card_bind;
    private boolean is_card_support;
    /**
     * The card number is kept as a String, so leading zeros and any separators survive as given.
     */
    private String card_no;
    /**
     * This is an int, so a limit is whole units only and reads 0 when unset. Nothing here requires
     * single_limit to be no more than daily_limit, or daily_limit to be no more than
     * monthly_limit.
     */
    private int single_limit;
    private int daily_limit;
    private int monthly_limit;
    private String bank_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    /**
     * The getter adds the usual is to a field name that already starts with is_, which gives
     * isIs_closed. The other is_ flags follow the same pattern.
     */
    public boolean isIs_closed() {
        return is_closed;
    }

    public void setIs_closed(boolean is_closed) {
        this.is_closed = is_closed;
    }

    public boolean isIs_stopped() {
        return is_stopped;
    }

    public void setIs_stopped(boolean is_stopped) {
        this.is_stopped = is_stopped;
    }

    public boolean isIs_card_bind() {
        return is_card_bind;
    }

    public void setIs_card_bind(boolean is_card_bind) {
        this.is_card_bind = is_card_bind;
    }

    public boolean isIs_card_support() {
        return is_card_support;
    }

    public void setIs_card_support(boolean is_card_support) {
        this.is_card_support = is_card_support;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getSingle_limit() {
        return single_limit;
    }

    public void setSingle_limit(int single_limit) {
        this.single_limit = single_limit;
    }

    public int getDaily_limit() {
        return daily_limit;
    }

    public void setDaily_limit(int daily_limit) {
        this.daily_limit = daily_limit;
    }

    public int getMonthly_limit() {
        return monthly_limit;
    }

    public void setMonthly_limit(int monthly_limit) {
        this.monthly_limit = monthly_limit;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
