/*
 * Connects the withdrawal screen's layout to the activity. inject looks up each view by id in the
 * given source, stores it in the matching field of the target, and wires seven views to the
 * target's single click handler; reset clears the stored references. inject must run after the
 * layout is set and before any field is read, and reset undoes only the field assignments, not the
 * listeners.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * Implements ButterKnife.Injector for WithdrawActivity and its subclasses; the target's fields and
 * click method must be non-private so this class in the same package can assign and call them.
 */
public class WithdrawActivity$$ViewInjector<T extends com.dralanex.ui.WithdrawActivity> implements ButterKnife.Injector<T> {
  /**
   * Looks up views one at a time through the finder. findRequiredView fails with the description
   * string when an id is absent, and castView converts the view to the field's declared type, so a
   * layout view of the wrong type fails here rather than later. The single local view is reused
   * for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // The right-hand title button is stored under the name ticket_instruction and also gets a
    // click listener, so one lookup serves both the field and the handler.
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a quick double tap triggers click once; every bound view forwards to the same
        // target.click, which switches on the view id.
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_activity_amount, "field 'withdrawActivityAmount'");
    target.withdrawActivityAmount = finder.castView(view, R.id.withdraw_activity_amount, "field 'withdrawActivityAmount'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_clear_amount, "field 'withdrawActivityClearAmount' and method 'click'");
    target.withdrawActivityClearAmount = finder.castView(view, R.id.withdraw_activity_clear_amount, "field 'withdrawActivityClearAmount'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // Fields declared as plain View take the found view directly, with no cast.
    view = finder.findRequiredView(source, R.id.withdraw_activity_content, "field 'withdraw_activity_content'");
    target.withdraw_activity_content = view;
    view = finder.findRequiredView(source, R.id.account_amount, "field 'account_amount'");
    target.account_amount = finder.castView(view, R.id.account_amount, "field 'account_amount'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_submit_button, "field 'withdraw_activity_submit_button' and method 'click'");
    target.withdraw_activity_submit_button = finder.castView(view, R.id.withdraw_activity_submit_button, "field 'withdraw_activity_submit_button'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_activity_tips, "field 'withdraw_activity_tips'");
    target.withdraw_activity_tips = finder.castView(view, R.id.withdraw_activity_tips, "field 'withdraw_activity_tips'");
    view = finder.findRequiredView(source, R.id.withdraw_content, "field 'withdraw_content'");
    target.withdraw_content = view;
    // withdraw_tips is bound both as a field and as a click source, like the loading layout below.
    view = finder.findRequiredView(source, R.id.withdraw_tips, "field 'withdrawTips' and method 'click'");
    target.withdrawTips = view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // Clicking the loading layout is how the activity retries a failed load.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_bank_car_layout, "field 'withdraw_activity_bank_car_layout'");
    target.withdraw_activity_bank_car_layout = view;
    view = finder.findRequiredView(source, R.id.withdraw_activity_fast_pay, "field 'withdraw_activity_fast_pay'");
    target.withdraw_activity_fast_pay = finder.castView(view, R.id.withdraw_activity_fast_pay, "field 'withdraw_activity_fast_pay'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_card_name, "field 'withdraw_activity_card_name'");
    target.withdraw_activity_card_name = finder.castView(view, R.id.withdraw_activity_card_name, "field 'withdraw_activity_card_name'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_card_info, "field 'withdraw_activity_card_info'");
    target.withdraw_activity_card_info = finder.castView(view, R.id.withdraw_activity_card_info, "field 'withdraw_activity_card_info'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_card_pic, "field 'withdraw_activity_card_pic'");
    target.withdraw_activity_card_pic = finder.castView(view, R.id.withdraw_activity_card_pic, "field 'withdraw_activity_card_pic'");
    view = finder.findRequiredView(source, R.id.withdraw_activity_line, "field 'withdraw_activity_line'");
    target.withdraw_activity_line = view;
    // back and the call button are looked up only to attach listeners; no field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_activity_make_a_call, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }
  /**
   * Nulls the nineteen view fields that inject assigned so the target no longer holds the views;
   * the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.withdrawActivityAmount = null;
    target.withdrawActivityClearAmount = null;
    target.withdraw_activity_content = null;
    target.account_amount = null;
    target.withdraw_activity_submit_button = null;
    target.withdraw_activity_tips = null;
    target.withdraw_content = null;
    target.withdrawTips = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress = null;
    target.withdraw_activity_bank_car_layout = null;
    target.withdraw_activity_fast_pay = null;
    target.withdraw_activity_card_name = null;
    target.withdraw_activity_card_info = null;
    target.withdraw_activity_card_pic = null;
    target.withdraw_activity_line = null;
  }
}
