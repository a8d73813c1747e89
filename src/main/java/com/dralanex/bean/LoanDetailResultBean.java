/*
 * Bundles a list of LoanDetailBean with a list of LoanDetailPicBean. Both start null, and their
 * getters return the stored lists rather than copies.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanDetailResultBean implements Serializable
{
    private ArrayList<LoanDetailBean> loan_detail_json;

    /**
     * Nothing here requires this list to match loan_detail_json in length or order.
     */
    private ArrayList<LoanDetailPicBean> loan_pics_json;

    public ArrayList<LoanDetailBean> getLoan_detail_json()
    {
        return loan_detail_json;
    }

    public void setLoan_detail_json(ArrayList<LoanDetailBean> loan_detail_json)
    {
        this.loan_detail_json = loan_detail_json;
    }

    public ArrayList<LoanDetailPicBean> getLoan_pics_json()
    {
        return loan_pics_json;
    }

    public void setLoan_pics_json(ArrayList<LoanDetailPicBean> loan_pics_json)
    {
        this.loan_pics_json = loan_pics_json;
    }

}
