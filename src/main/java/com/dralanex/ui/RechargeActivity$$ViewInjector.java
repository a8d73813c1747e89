/*
 * Binds RechargeActivity's layout views to its fields and routes taps on several of them to its
 * click method, following ButterKnife's Finder and Injector contract. inject works through the
 * view ids in turn. Each view is looked up as required, checked against its field's type with
 * castView and stored on the target. Where the description also names method 'click', the view
 * gets a debouncing listener that forwards the tapped view. reset later clears every field inject
 * set. The target's bound fields and click must be non-private, since this class writes and calls
 * them directly from the same package.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * The bound T extends RechargeActivity, so one injector serves that activity and any subclass;
 * ButterKnife finds this class by the activity's class name plus the $$ViewInjector suffix.
 */
public class RechargeActivity$$ViewInjector<T extends com.dralanex.ui.RechargeActivity> implements ButterKnife.Injector<T> {
  /**
   * source is what the Finder searches, here the activity passed to ButterKnife.inject from
   * onCreate. A missing id makes findRequiredView throw, and the quoted description names the
   * field or method that needed it, so the layout must contain every id below.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn; the listeners receive the tapped view as their
    // argument, so reusing the variable does not affect them.
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    // castView checks the found view against the field's declared type and fails with the same
    // description if it differs, rather than leaving a bare ClassCastException for later.
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // The right_text_button id is stored in ticket_instruction; the description covers both the
    // field and the click binding, since the same view gets both.
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = (TextView) finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    // DebouncingOnClickListener lets a click through only while its shared static flag is set,
    // clears the flag and posts a runnable that sets it again. A second tap on any of these views
    // before that runnable runs is therefore dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every listener calls the same target.click, which tells the views apart by getId.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_activity_amount, "field 'rechargeActivityAmount'");
    target.rechargeActivityAmount = (EditText) finder.castView(view, R.id.recharge_activity_amount, "field 'rechargeActivityAmount'");
    view = finder.findRequiredView(source, R.id.recharge_activity_clear_amount, "field 'rechargeActivityClearAmount' and method 'click'");
    target.rechargeActivityClearAmount = (ImageView) finder.castView(view, R.id.recharge_activity_clear_amount, "field 'rechargeActivityClearAmount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_activity_content, "field 'rechargeActivityContent'");
    target.rechargeActivityContent = (LinearLayout) finder.castView(view, R.id.recharge_activity_content, "field 'rechargeActivityContent'");
    view = finder.findRequiredView(source, R.id.recharge_activity_confirm, "field 'recharge_activity_confirm' and method 'click'");
    target.recharge_activity_confirm = (Button) finder.castView(view, R.id.recharge_activity_confirm, "field 'recharge_activity_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_amount, "field 'account_amount'");
    target.account_amount = (TextView) finder.castView(view, R.id.account_amount, "field 'account_amount'");
    // The loading layout doubles as a retry button: its click binding reaches click, which reloads
    // the data.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    // Fields typed as plain View are assigned without castView, since any found view already fits.
    target.loading_data_progress_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.recharge_activity_bank_card_layout, "field 'recharge_activity_bank_card_layout'");
    target.recharge_activity_bank_card_layout = view;
    view = finder.findRequiredView(source, R.id.recharge_activity_bank_card_pic, "field 'recharge_activity_bank_card_pic'");
    target.recharge_activity_bank_card_pic = (ImageView) finder.castView(view, R.id.recharge_activity_bank_card_pic, "field 'recharge_activity_bank_card_pic'");
    view = finder.findRequiredView(source, R.id.recharge_activity_bank_card_name, "field 'recharge_activity_bank_card_name'");
    target.recharge_activity_bank_card_name = (TextView) finder.castView(view, R.id.recharge_activity_bank_card_name, "field 'recharge_activity_bank_card_name'");
    view = finder.findRequiredView(source, R.id.recharge_activity_bank_card_info, "field 'recharge_activity_bank_card_info'");
    target.recharge_activity_bank_card_info = (TextView) finder.castView(view, R.id.recharge_activity_bank_card_info, "field 'recharge_activity_bank_card_info'");
    view = finder.findRequiredView(source, R.id.recharge_activity_bank_card_fast_pay, "field 'recharge_activity_bank_card_fast_pay'");
    target.recharge_activity_bank_card_fast_pay = (ImageView) finder.castView(view, R.id.recharge_activity_bank_card_fast_pay, "field 'recharge_activity_bank_card_fast_pay'");
    view = finder.findRequiredView(source, R.id.recharge_activity_limit, "field 'recharge_activity_limit'");
    target.recharge_activity_limit = (TextView) finder.castView(view, R.id.recharge_activity_limit, "field 'recharge_activity_limit'");
    // The layout id recharge_activity_limit_layout is stored in the field
    // recharge_activity_limit_text_layout, and the description uses the field's name.
    view = finder.findRequiredView(source, R.id.recharge_activity_limit_layout, "field 'recharge_activity_limit_text_layout'");
    target.recharge_activity_limit_text_layout = view;
    view = finder.findRequiredView(source, R.id.recharge_activity_limit_text, "field 'recharge_activity_limit_text'");
    target.recharge_activity_limit_text = (TextView) finder.castView(view, R.id.recharge_activity_limit_text, "field 'recharge_activity_limit_text'");
    view = finder.findRequiredView(source, R.id.recharge_activity_tips, "field 'recharge_activity_tips'");
    target.recharge_activity_tips = (TextView) finder.castView(view, R.id.recharge_activity_tips, "field 'recharge_activity_tips'");
    // The service phone text is both a field and a click target; click opens the call prompt for
    // it.
    view = finder.findRequiredView(source, R.id.recharge_activity_service_phone, "field 'recharge_activity_service_phone' and method 'click'");
    target.recharge_activity_service_phone = (TextView) finder.castView(view, R.id.recharge_activity_service_phone, "field 'recharge_activity_service_phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_activity_verify_phone_tips, "field 'recharge_activity_verify_phone_tips'");
    target.recharge_activity_verify_phone_tips = (TextView) finder.castView(view, R.id.recharge_activity_verify_phone_tips, "field 'recharge_activity_verify_phone_tips'");
    view = finder.findRequiredView(source, R.id.recharge_activity_bank_card_change_card, "field 'recharge_activity_bank_card_change_card' and method 'click'");
    target.recharge_activity_bank_card_change_card = (TextView) finder.castView(view, R.id.recharge_activity_bank_card_change_card, "field 'recharge_activity_bank_card_change_card'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_activity_view1, "field 'recharge_activity_view1'");
    target.recharge_activity_view1 = view;
    view = finder.findRequiredView(source, R.id.recharge_activity_view2_bank_card_tips1, "field 'recharge_activity_view2_bank_card_tips1' and method 'click'");
    target.recharge_activity_view2_bank_card_tips1 = (TextView) finder.castView(view, R.id.recharge_activity_view2_bank_card_tips1, "field 'recharge_activity_view2_bank_card_tips1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_activity_view2_bank_card_tips1_layout, "field 'recharge_activity_view2_bank_card_tips1_layout'");
    target.recharge_activity_view2_bank_card_tips1_layout = view;
    view = finder.findRequiredView(source, R.id.recharge_activity_input_layout, "field 'recharge_activity_input_layout'");
    target.recharge_activity_input_layout = view;
    view = finder.findRequiredView(source, R.id.recharge_activity_blank, "field 'recharge_activity_blank'");
    target.recharge_activity_blank = view;
    // back has no field, only a click binding, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears each field inject assigned, so the activity no longer holds the views. It leaves the
   * click listeners on the views, and inject can run again afterwards to rebind.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.rechargeActivityAmount = null;
    target.rechargeActivityClearAmount = null;
    target.rechargeActivityContent = null;
    target.recharge_activity_confirm = null;
    target.account_amount = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress = null;
    target.recharge_activity_bank_card_layout = null;
    target.recharge_activity_bank_card_pic = null;
    target.recharge_activity_bank_card_name = null;
    target.recharge_activity_bank_card_info = null;
    target.recharge_activity_bank_card_fast_pay = null;
    target.recharge_activity_limit = null;
    target.recharge_activity_limit_text_layout = null;
    target.recharge_activity_limit_text = null;
    target.recharge_activity_tips = null;
    target.recharge_activity_service_phone = null;
    target.recharge_activity_verify_phone_tips = null;
    target.recharge_activity_bank_card_change_card = null;
    target.recharge_activity_view1 = null;
    target.recharge_activity_view2_bank_card_tips1 = null;
    target.recharge_activity_view2_bank_card_tips1_layout = null;
    target.recharge_activity_input_layout = null;
    target.recharge_activity_blank = null;
  }
}
