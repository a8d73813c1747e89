/*
 * Pairs a Form with an InvestExtraInfoBean in extra_data, next to the inherited error. Both stay
 * null until set, so callers must check each before reading it.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class InvestContinueResponseBean extends BaseResponseBean implements Serializable {
    private Form form;
    private InvestExtraInfoBean extra_data;

    public InvestExtraInfoBean getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(InvestExtraInfoBean extra_data) {
        this.extra_data = extra_data;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }
}
