/*
 * Reports one deduct_card flag next to the inherited error. It reads false until set, which looks
 * the same as an explicit false.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class CheckDeductCardBean extends BaseResponseBean implements Serializable {
    private boolean deduct_card;

    public boolean isDeduct_card() {
        return deduct_card;
    }

    public void setDeduct_card(boolean deduct_card) {
        this.deduct_card = deduct_card;
    }
}
