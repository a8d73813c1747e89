/*
 * Binds the title, the waiting-back button and the customer service phone view of a
 * RechargeOrderDealingActivity, and sends debounced clicks from three views to its single click
 * method. reset nulls the three fields but does not reach the back view, which has no field.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class RechargeOrderDealingActivity$$ViewInjector<T extends RechargeOrderDealingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source
  ) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    // This view is bound both as a field and as a click target; the listener is attached to this
    // same view before the variable moves on to the next id.
    view = finder.findRequiredView(source, R.id.recharge_waiting_back, "field 'rechargeWaitingBack' and method 'click'");
    target.rechargeWaitingBack = finder.castView(view, R.id.recharge_waiting_back, "field 'rechargeWaitingBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.customer_service_phone, "field 'customerServicePhone' and method 'click'");
    target.customerServicePhone = finder.castView(view, R.id.customer_service_phone, "field 'customerServicePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // Back has only a click binding, so click must handle its id as well, or the tap is ignored.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.rechargeWaitingBack = null;
    target.customerServicePhone = null;
  }
}
