/*
 * Binds the views of WithdrawConfirmBindCardActivity to its fields and attaches their listeners,
 * for ButterKnife to call through the Injector interface. inject looks up each view by resource id
 * through the Finder, casts it to the declared type of the field, and stores it on the target.
 * Three text inputs forward onTextChanged to the activity. Eight views forward debounced clicks to
 * its single click(View) method, which switches on the view id. reset clears the same eighteen
 * fields and does not touch the listeners already set on the views.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class WithdrawConfirmBindCardActivity$$ViewInjector<T extends com.dralanex.ui.WithdrawConfirmBindCardActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted description goes
   * into the error message. A layout that lacks any of these ids therefore fails here, not later
   * with a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is registered on whatever it holds
    // at that moment. Each block must keep its lookup, cast and registration together and in this
    // order.
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    // castView casts to the type of the field. If an id points at a view of another type, the call
    // fails here and the description names the field.
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_amount, "field 'withdrawConfirm2Amount'");
    target.withdrawConfirm2Amount = finder.castView(view, R.id.withdraw_confirm_2_amount, "field 'withdrawConfirm2Amount'");
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_name, "field 'withdrawConfirm2Name'");
    target.withdrawConfirm2Name = finder.castView(view, R.id.withdraw_confirm_2_name, "field 'withdrawConfirm2Name'");
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_phone, "field 'withdrawConfirm2Phone'");
    target.withdrawConfirm2Phone = finder.castView(view, R.id.withdraw_confirm_2_phone, "field 'withdrawConfirm2Phone'");
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_idcard, "field 'withdrawConfirm2Idcard'");
    target.withdrawConfirm2Idcard = finder.castView(view, R.id.withdraw_confirm_2_idcard, "field 'withdrawConfirm2Idcard'");
    // The description names both the field and the onTextChanged method, so a missing id reports
    // both of them.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_bank_card, "field 'withdrawConfirm2BankCard' and method 'onTextChanged'");
    target.withdrawConfirm2BankCard = finder.castView(view, R.id.withdraw_confirm_2_bank_card, "field 'withdrawConfirm2BankCard'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // The watcher forwards text, start, before and count unchanged to the activity's single
        // handler.
        target.onTextChanged(p0, p1, p2, p3);
      }
      // This callback is empty because no method is bound to it.
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    // The password field gets its own watcher, which calls the same target method. The activity
    // tells the sources apart by which field has focus, not by which watcher fired.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_password, "field 'withdrawConfirm2Password' and method 'onTextChanged'");
    target.withdrawConfirm2Password = finder.castView(view, R.id.withdraw_confirm_2_password, "field 'withdrawConfirm2Password'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextChanged(p0, p1, p2, p3);
      }
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_password, "field 'withdrawConfirm2ClearPassword' and method 'click'");
    target.withdrawConfirm2ClearPassword = finder.castView(view, R.id.withdraw_confirm_2_clear_password, "field 'withdrawConfirm2ClearPassword'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the post that re-enables them, so a double tap reaches doClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every clickable view routes to the same click(View), which dispatches on p0.getId().
          target.click(p0);
        }
      });
    // The auth-code input gets the same watcher as the password, and both feed the checks that
    // enable the confirm button.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_auth_code, "field 'withdrawConfirm2AuthCode' and method 'onTextChanged'");
    target.withdrawConfirm2AuthCode = finder.castView(view, R.id.withdraw_confirm_2_auth_code, "field 'withdrawConfirm2AuthCode'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextChanged(p0, p1, p2, p3);
      }
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }
      @Override public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    // Clearing the auth code and clearing the password both end in click(View), which tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_auth_code, "field 'withdrawConfirm2ClearAuthCode' and method 'click'");
    target.withdrawConfirm2ClearAuthCode = finder.castView(view, R.id.withdraw_confirm_2_clear_auth_code, "field 'withdrawConfirm2ClearAuthCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // This button starts the auth-code request, and the activity relabels it while its countdown
    // runs.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_get_auth_code, "field 'withdrawConfirm2GetAuthCode' and method 'click'");
    target.withdrawConfirm2GetAuthCode = finder.castView(view, R.id.withdraw_confirm_2_get_auth_code, "field 'withdrawConfirm2GetAuthCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The confirm button submits the withdrawal, but only after the activity has enabled it
    // through onTextChanged.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_confirm, "field 'withdrawConfirm2Confirm' and method 'click'");
    target.withdrawConfirm2Confirm = finder.castView(view, R.id.withdraw_confirm_2_confirm, "field 'withdrawConfirm2Confirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_content, "field 'withdrawConfirm2Content'");
    target.withdrawConfirm2Content = finder.castView(view, R.id.withdraw_confirm_2_content, "field 'withdrawConfirm2Content'");
    // The bank selector is bound as a field only, with no listener. The activity fills it from the
    // card and disables it.
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_select_bank, "field 'withdraw_confirm_2_select_bank'");
    target.withdraw_confirm_2_select_bank = finder.castView(view, R.id.withdraw_confirm_2_select_bank, "field 'withdraw_confirm_2_select_bank'");
    // Tapping the province field opens the province picker in click(View).
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_province, "field 'withdraw_confirm_2_province' and method 'click'");
    target.withdraw_confirm_2_province = finder.castView(view, R.id.withdraw_confirm_2_province, "field 'withdraw_confirm_2_province'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_city, "field 'withdraw_confirm_2_city' and method 'click'");
    target.withdraw_confirm_2_city = finder.castView(view, R.id.withdraw_confirm_2_city, "field 'withdraw_confirm_2_city'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.withdraw_confirm_2_show_password, "field 'withdraw_confirm_2_show_password' and method 'click'");
    target.withdraw_confirm_2_show_password = finder.castView(view, R.id.withdraw_confirm_2_show_password, "field 'withdraw_confirm_2_show_password'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The back view has no field, so only its listener is set, and reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }
  /**
   * reset nulls the view references so the target stops holding them. The watchers and click
   * listeners stay on the views and still capture target.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.appTitle = null;
    target.withdrawConfirm2Amount = null;
    target.withdrawConfirm2Name = null;
    target.withdrawConfirm2Phone = null;
    target.withdrawConfirm2Idcard = null;
    target.withdrawConfirm2BankCard = null;
    target.withdrawConfirm2Password = null;
    target.withdrawConfirm2ClearPassword = null;
    target.withdrawConfirm2AuthCode = null;
    target.withdrawConfirm2ClearAuthCode = null;
    target.withdrawConfirm2GetAuthCode = null;
    target.withdrawConfirm2Confirm = null;
    target.withdrawConfirm2Content = null;
    target.withdraw_confirm_2_select_bank = null;
    target.withdraw_confirm_2_province = null;
    target.withdraw_confirm_2_city = null;
    target.withdraw_confirm_2_show_password = null;
  }
}
