/*
 * Binds the confirm-invest dialog's layout views to fields of the target activity, and sends taps
 * on the cancel, confirm and forgot-password views to its single click method. inject must run
 * after the content view is set, because every lookup is required and fails if the id is absent.
 * reset clears the stored field references afterwards.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class ConfirmInvestDialogActivity$$ViewInjector<T extends com.dralanex.ui.ConfirmInvestDialogActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step finds a view in source by id, casts it to the field's declared type and stores it on
   * target. The description string names the field or method, so a failure message can say which
   * binding broke.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_amount_to_show, "field 'invest_amount_to_show'");
    target.invest_amount_to_show = finder.castView(view, R.id.invest_amount_to_show, "field 'invest_amount_to_show'");
    view = finder.findRequiredView(source, R.id.recharge_password, "field 'rechargePassword'");
    target.rechargePassword = finder.castView(view, R.id.recharge_password, "field 'rechargePassword'");
    // The cancel view is both stored and wired, so one View reference serves the field and its
    // listener.
    view = finder.findRequiredView(source, R.id.cancel_invest_button, "field 'cancelInvestButton' and method 'click'");
    target.cancelInvestButton = finder.castView(view, R.id.cancel_invest_button, "field 'cancelInvestButton'");
    // The debouncing listener drops a repeated tap that comes before the first one is handled,
    // then calls target.click, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_invest_button, "field 'confirmInvestButton' and method 'click'");
    target.confirmInvestButton = finder.castView(view, R.id.confirm_invest_button, "field 'confirmInvestButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_invest_pay_dialog_tips_layout, "field 'confirm_invest_pay_dialog_tips_layout'");
    // The tips layout is kept as a plain View, so it needs no cast.
    target.confirm_invest_pay_dialog_tips_layout = view;
    view = finder.findRequiredView(source, R.id.confirm_invest_pay_dialog_tips1, "field 'confirm_invest_pay_dialog_tips1'");
    target.confirm_invest_pay_dialog_tips1 = finder.castView(view, R.id.confirm_invest_pay_dialog_tips1, "field 'confirm_invest_pay_dialog_tips1'");
    view = finder.findRequiredView(source, R.id.confirm_invest_pay_dialog_tips2, "field 'confirm_invest_pay_dialog_tips2'");
    target.confirm_invest_pay_dialog_tips2 = finder.castView(view, R.id.confirm_invest_pay_dialog_tips2, "field 'confirm_invest_pay_dialog_tips2'");
    view = finder.findRequiredView(source, R.id.deduct_pay_tips, "field 'deduct_pay_tips'");
    target.deduct_pay_tips = finder.castView(view, R.id.deduct_pay_tips, "field 'deduct_pay_tips'");
    // Forgot-password gets only a listener and no field, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.invest_dialog_forget_password, "method 'click'");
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
   * Nulls every stored field so the activity stops holding its views; the listeners set on those
   * views stay in place.
   */
  @Override public void reset(T target) {
    target.invest_amount_to_show = null;
    target.rechargePassword = null;
    target.cancelInvestButton = null;
    target.confirmInvestButton = null;
    target.confirm_invest_pay_dialog_tips_layout = null;
    target.confirm_invest_pay_dialog_tips1 = null;
    target.confirm_invest_pay_dialog_tips2 = null;
    target.deduct_pay_tips = null;
  }
}
