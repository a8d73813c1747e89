/*
 * A serializable container for the fields of a JD Pay form, with one getter and setter per field.
 * Every field is a String, including the amount, the time and the JSON extra, so this class does
 * no parsing, formatting or checks and hands back exactly what was set. Any field never set reads
 * as null.
 */
package com.dralanex.bean;

import java.io.Serializable;

/**
 * The JD Pay form that JDPayWebViewActivity posts to url.
 */
public class JDPayFormBean implements Serializable {
    /**
     * The target of the post; the other fields form its payload.
     */
    private String url;
    private String version;
    private String token;
    private String merchantNum;
    private String merchantRemark;
    /**
     * Stored as given; this class does not compute or verify it.
     */
    private String merchantSign;
    private String tradeNum;
    private String tradeName;
    private String tradeDescription;
    /**
     * Held as text in whatever format the sender used.
     */
    private String tradeTime;
    /**
     * A String, so the amount is passed on with no rounding or conversion to a number.
     */
    private String tradeAmount;
    private String currency;
    /**
     * The three URL fields are plain strings with no check that they are well-formed.
     */
    private String notifyUrl;
    private String successCallbackUrl;
    private String failCallbackUrl;
    /**
     * JSON kept as unparsed text; reading its content is left to the caller.
     */
    private String specifyInfoJson;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(String merchantNum) {
        this.merchantNum = merchantNum;
    }

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public void setMerchantRemark(String merchantRemark) {
        this.merchantRemark = merchantRemark;
    }

    public String getMerchantSign() {
        return merchantSign;
    }

    public void setMerchantSign(String merchantSign) {
        this.merchantSign = merchantSign;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getTradeDescription() {
        return tradeDescription;
    }

    public void setTradeDescription(String tradeDescription) {
        this.tradeDescription = tradeDescription;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSuccessCallbackUrl() {
        return successCallbackUrl;
    }

    public void setSuccessCallbackUrl(String successCallbackUrl) {
        this.successCallbackUrl = successCallbackUrl;
    }

    public String getFailCallbackUrl() {
        return failCallbackUrl;
    }

    public void setFailCallbackUrl(String failCallbackUrl) {
        this.failCallbackUrl = failCallbackUrl;
    }

    public String getSpecifyInfoJson() {
        return specifyInfoJson;
    }

    public void setSpecifyInfoJson(String specifyInfoJson) {
        this.specifyInfoJson = specifyInfoJson;
    }
}
