/*
 * Wraps one InvestSuccessResultBean in the field invest, next to the inherited error.
 */
package com.dralanex.bean;

public class InvestContinueBean extends BaseResponseBean {
    private InvestSuccessResultBean invest;

    public InvestSuccessResultBean getInvest() {
        return invest;
    }

    public void setInvest(InvestSuccessResultBean invest) {
        this.invest = invest;
    }
}
