/*
 * Binds the recharge password dialog's input, amount and tip views to fields of the target. Taps
 * on confirm, cancel and forgot-password go to its single click method through debouncing
 * listeners. Every lookup is required, so the layout must contain all six ids, while reset clears
 * only the three stored fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class ConfirmRechargeDialogActivity$$ViewInjector<T extends com.dralanex.ui.ConfirmRechargeDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_password, "field 'recharge_password'");
    target.recharge_password = finder.castView(view, R.id.recharge_password, "field 'recharge_password'");
    view = finder.findRequiredView(source, R.id.invest_amount_to_show, "field 'invest_amount_to_show'");
    target.invest_amount_to_show = finder.castView(view, R.id.invest_amount_to_show, "field 'invest_amount_to_show'");
    view = finder.findRequiredView(source, R.id.recharge_password_tips, "field 'recharge_password_tips'");
    target.recharge_password_tips = finder.castView(view, R.id.recharge_password_tips, "field 'recharge_password_tips'");
    // Confirm and cancel are wired but not stored in fields, so click tells them apart only by
    // view id.
    view = finder.findRequiredView(source, R.id.confirm_invest_button, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_invest_button, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_password_dialog_forget_password, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * The three buttons keep their listeners; only the view references held by the activity are
   * dropped.
   */
  @Override public void reset(T target) {
    target.recharge_password = null;
    target.invest_amount_to_show = null;
    target.recharge_password_tips = null;
  }
}
