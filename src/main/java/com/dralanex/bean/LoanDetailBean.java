/*
 * Holds one loan's detail as a loan_id, lists of content and image beans, and an untyped contract
 * value. Each value is set and read back without checks.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanDetailBean implements Serializable
{

    private String loan_id;

    private ArrayList<LoanDetailContentBean> content_json;

    /**
     * Typed as Object, so it can hold any value, and readers must check its runtime type before
     * casting. Java serialization of this bean also requires that value to be serializable.
     */
    private Object contract_json;

    private ArrayList<LoanDetailImageBean> image_json;

    public String getLoan_id()
    {
        return loan_id;
    }

    public void setLoan_id(String loan_id)
    {
        this.loan_id = loan_id;
    }

    public ArrayList<LoanDetailContentBean> getContent_json()
    {
        return content_json;
    }

    public void setContent_json(ArrayList<LoanDetailContentBean> content_json)
    {
        this.content_json = content_json;
    }

    public Object getContract_json()
    {
        return contract_json;
    }

    public void setContract_json(Object contract_json)
    {
        this.contract_json = contract_json;
    }

    public ArrayList<LoanDetailImageBean> getImage_json()
    {
        return image_json;
    }

    public void setImage_json(ArrayList<LoanDetailImageBean> image_json)
    {
        this.image_json = image_json;
    }
}
