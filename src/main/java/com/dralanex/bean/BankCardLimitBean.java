/*
 * Describes one set of bank-card limits and is the element type of the list in
 * BankCardLimitResponseBean. Identifiers and the mobile, app and PC channel markers are Strings,
 * while the recharge, daily and monthly limits are doubles that start at 0.0. Every accessor
 * passes values straight through. Nothing here keeps a daily limit within a monthly one or relates
 * the limits across channels. isSelected is the only camel-case field, and its accessors follow a
 * different naming pattern from the rest.
 */
package com.dralanex.bean;

public class BankCardLimitBean {
    /**
     * This id is a String, while BankCardInfoBean keeps its id as an int, so comparing the two
     * needs a conversion first.
     */
    private String id;
    private String payment;
    private String bankname;
    /**
     * The channel fields are Strings rather than booleans, so callers compare text values, and
     * this class does not define which values are allowed.
     */
    private String mobile_bindcard;
    private String mobile_recharge;
    private String app_bindcard;
    private String app_recharge;
    /**
     * 0.0 is both the default for an unset limit and a possible real value, so the field alone
     * cannot tell the two cases apart.
     */
    private double mobile_recharge_limit;
    private String mobile_closed_copy;
    private double mobile_daily_limit;
    private double mobile_monthly_limit;
    private String pc_recharge;
    private String pc_payment_info;
    /**
     * A separate first-recharge limit sits beside the general app recharge limit, and the class
     * stores both without relating them.
     */
    private double app_first_recharge_limit;
    private double app_recharge_limit;
    private double app_daily_limit;
    private double app_monthly_limit;
    private String bankno;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getMobile_bindcard() {
        return mobile_bindcard;
    }

    public void setMobile_bindcard(String mobile_bindcard) {
        this.mobile_bindcard = mobile_bindcard;
    }

    public String getMobile_recharge() {
        return mobile_recharge;
    }

    public void setMobile_recharge(String mobile_recharge) {
        this.mobile_recharge = mobile_recharge;
    }

    public double getMobile_recharge_limit() {
        return mobile_recharge_limit;
    }

    public void setMobile_recharge_limit(double mobile_recharge_limit) {
        this.mobile_recharge_limit = mobile_recharge_limit;
    }

    public double getMobile_daily_limit() {
        return mobile_daily_limit;
    }

    public void setMobile_daily_limit(double mobile_daily_limit) {
        this.mobile_daily_limit = mobile_daily_limit;
    }

    public double getMobile_monthly_limit() {
        return mobile_monthly_limit;
    }

    public void setMobile_monthly_limit(double mobile_monthly_limit) {
        this.mobile_monthly_limit = mobile_monthly_limit;
    }

    public String getMobile_closed_copy() {
        return mobile_closed_copy;
    }

    public void setMobile_closed_copy(String mobile_closed_copy) {
        this.mobile_closed_copy = mobile_closed_copy;
    }

    public String getPc_recharge() {
        return pc_recharge;
    }

    public void setPc_recharge(String pc_recharge) {
        this.pc_recharge = pc_recharge;
    }

    public String getPc_payment_info() {
        return pc_payment_info;
    }

    public void setPc_payment_info(String pc_payment_info) {
        this.pc_payment_info = pc_payment_info;
    }

    public String getApp_bindcard() {
        return app_bindcard;
    }

    public void setApp_bindcard(String app_bindcard) {
        this.app_bindcard = app_bindcard;
    }

    public String getApp_recharge() {
        return app_recharge;
    }

    public void setApp_recharge(String app_recharge) {
        this.app_recharge = app_recharge;
    }

    public double getApp_first_recharge_limit() {
        return app_first_recharge_limit;
    }

    public void setApp_first_recharge_limit(double app_first_recharge_limit) {
        this.app_first_recharge_limit = app_first_recharge_limit;
    }

    public double getApp_recharge_limit() {
        return app_recharge_limit;
    }

    public void setApp_recharge_limit(double app_recharge_limit) {
        this.app_recharge_limit = app_recharge_limit;
    }

    public double getApp_daily_limit() {
        return app_daily_limit;
    }

    public void setApp_daily_limit(double app_daily_limit) {
        this.app_daily_limit = app_daily_limit;
    }

    public double getApp_monthly_limit() {
        return app_monthly_limit;
    }

    public void setApp_monthly_limit(double app_monthly_limit) {
        this.app_monthly_limit = app_monthly_limit;
    }

    /**
     * isSelected() and setIsSelected() are not a JavaBeans pair. Introspection sees a read-only
     * property named selected and a separate write-only property named isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
