package com.dralanex.bean;

/**
 * Wraps one RewardResultBean as result under the base response fields. The result stays null until
 * set.
 */
public class RewardResponseBean extends  BaseResponseBean{
    private  RewardResultBean result;

    public RewardResultBean getResult() {
        return result;
    }

    public void setResult(RewardResultBean result) {
        this.result = result;
    }
}
