/*
 * Carries an account response: on top of the inherited error, it holds an Account, an Asset, a
 * BankCardBean, a RewardBean and one flag. Each accessor only reads or writes its field, so an
 * unset object field stays null.
 */
package com.dralanex.bean;

import java.io.Serializable;

public class AccountResponse extends BaseResponseBean implements Serializable {
    private Account account;
    private Asset asset;
    private BankCardBean card;
    private boolean isShowExperienceMenu;
    private RewardBean reward;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public BankCardBean getCard() {
        return card;
    }

    public void setCard(BankCardBean card) {
        this.card = card;
    }

    public boolean isShowExperienceMenu() {
        return isShowExperienceMenu;
    }

    /**
     * JavaBeans introspection reads isShowExperienceMenu and setShowExperienceMenu as one boolean
     * property, showExperienceMenu, not under the field's name.
     */
    public void setShowExperienceMenu(boolean showExperienceMenu) {
        isShowExperienceMenu = showExperienceMenu;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }
}
