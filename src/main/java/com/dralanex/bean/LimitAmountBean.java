/*
 * Groups a bank name, two limit amounts and a selection flag, all exposed through getters and
 * setters that store values unchanged.
 */
package com.dralanex.bean;

public class LimitAmountBean
{
    private String bankName;
    /**
     * Both limits are strings, so they must be parsed before any numeric comparison.
     */
    private String amountOneTime;
    private String amountPerDay;

    /**
     * Defaults to false; its setter is named setIsSelected, while its getter is isSelected.
     */
    private boolean isSelected;

    public String getBankName()
    {
        return bankName;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public String getAmountOneTime()
    {
        return amountOneTime;
    }

    public void setAmountOneTime(String amountOneTime)
    {
        this.amountOneTime = amountOneTime;
    }

    public String getAmountPerDay()
    {
        return amountPerDay;
    }

    public void setAmountPerDay(String amountPerDay)
    {
        this.amountPerDay = amountPerDay;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

}
