/*
 * Binds CouponTicketInstructActivity's three TextView fields and its back-button click handler by
 * view id through ButterKnife's finder, and clears those fields in reset. inject looks up each
 * view in source, which fails if a required id is absent, then casts it to the field's type before
 * assigning it.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class CouponTicketInstructActivity$$ViewInjector<T extends CouponTicketInstructActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the target in the error raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.coupon_ticket_instruct_2, "field 'offset_cash_instruct_2'");
    target.offset_cash_instruct_2 = finder.castView(view, R.id.coupon_ticket_instruct_2, "field 'offset_cash_instruct_2'");
    view = finder.findRequiredView(source, R.id.coupon_ticket_instruct_3, "field 'offset_cash_instruct_3'");
    target.offset_cash_instruct_3 = finder.castView(view, R.id.coupon_ticket_instruct_3, "field 'offset_cash_instruct_3'");
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
    // backToLastActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listener set on the back view stays attached.
   */
  @Override public void reset(T target) {
    target.offset_cash_instruct_2 = null;
    target.offset_cash_instruct_3 = null;
    target.current_activity_name = null;
  }
}
