/*
 * Pairs a list of LoansBean with an avail flag; until the setters run, the list is null and avail
 * is false.
 */
package com.dralanex.bean;

import java.util.ArrayList;

public class MoreLonaBean {

  private boolean avail;
  private ArrayList<LoansBean> loans;

  public ArrayList<LoansBean> getLoans() {
    return loans;
  }

  public void setLoans(ArrayList<LoansBean> loans) {
    this.loans = loans;
  }

  public boolean isAvail() {
    return avail;
  }

  public void setAvail(boolean avail) {
    this.avail = avail;
  }


}
