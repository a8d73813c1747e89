package com.dralanex.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps two separate lists: cashoff_coupon_list holds RewardBean items and interest_coupon_list
 * holds CouponBean items. Both getters return the stored lists themselves, and each list is null
 * until its setter runs.
 */
public class UseRewardResponse extends BaseResponseBean implements Serializable{

  private ArrayList<RewardBean> cashoff_coupon_list;
  private ArrayList<CouponBean> interest_coupon_list;

  public ArrayList<RewardBean> getCashoff_coupon_list() {
    return cashoff_coupon_list;
  }

  public void setCashoff_coupon_list(ArrayList<RewardBean> cashoff_coupon_list) {
    this.cashoff_coupon_list = cashoff_coupon_list;
  }

  public ArrayList<CouponBean> getInterest_coupon_list() {
    return interest_coupon_list;
  }

  public void setInterest_coupon_list(ArrayList<CouponBean> interest_coupon_list) {
    this.interest_coupon_list = interest_coupon_list;
  }
}
