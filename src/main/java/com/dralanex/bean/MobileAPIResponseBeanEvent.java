/*
 * Wraps one MobileAPIResponseBean, set only by the constructor and returned unchanged by the
 * getter, null included.
 */
package com.dralanex.bean;

public class MobileAPIResponseBeanEvent {
  private MobileAPIResponseBean mobileAPIResponseBean;

  public MobileAPIResponseBeanEvent(MobileAPIResponseBean mobileAPIResponseBean) {
    this.mobileAPIResponseBean = mobileAPIResponseBean;
  }

  public MobileAPIResponseBean getMobileAPIResponseBean() {
    return mobileAPIResponseBean;
  }
}
