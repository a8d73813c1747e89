/*
 * Binds the withdraw confirmation screen's views to fields of its activity, wires their listeners,
 * and clears those fields again on reset. inject looks up each required view by resource id
 * through the Finder, casts it to the field's declared type and stores it on the target. Each of
 * the bank card, password and auth code inputs gets a TextWatcher that forwards to
 * target.onTextChanged. Every clickable view gets a DebouncingOnClickListener that forwards to
 * target.click. reset nulls each of the fields that inject assigned, so the target keeps no view
 * references afterwards.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * The bound T extends WithdrawConfirmActivity2 lets this injector serve subclasses of the activity
 * too, because it only touches fields and methods declared on that class.
 */
public class WithdrawConfirmActivity2$$ViewInjector<T extends WithdrawConfirmActivity2> implements ButterKnife.Injector<T> {
    /**
     * source is the object the Finder searches for views; for ButterKnife.inject(this) on an
     * activity, that is the activity itself. findRequiredView fails with the given description
     * when an id is absent from the layout. Fields bound before that point stay assigned and later
     * ones stay null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, because each view is cast into its own
        // typed field right after it is found.
        View view;
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
        // castView casts to the field's declared type, here TextView, and reports the same
        // description if the layout view has another type.
        target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
        view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
        target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_amount, "field 'withdrawConfirm2Amount'");
        target.withdrawConfirm2Amount = finder.castView(view, R.id.withdraw_confirm_2_amount, "field 'withdrawConfirm2Amount'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_name, "field 'withdrawConfirm2Name'");
        target.withdrawConfirm2Name = finder.castView(view, R.id.withdraw_confirm_2_name, "field 'withdrawConfirm2Name'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_name, "field 'withdrawConfirm2ClearName'");
        target.withdrawConfirm2ClearName = finder.castView(view, R.id.withdraw_confirm_2_clear_name, "field 'withdrawConfirm2ClearName'");
        view = finder.findRequiredView(source, R.id.own_which_bank_layout, "field 'ownWhichBank'");
        // ownWhichBank is declared as a plain View, so the found view is stored without a cast.
        target.ownWhichBank = view;
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_phone, "field 'withdrawConfirm2Phone'");
        target.withdrawConfirm2Phone = finder.castView(view, R.id.withdraw_confirm_2_phone, "field 'withdrawConfirm2Phone'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_phone, "field 'withdrawConfirm2ClearPhone'");
        target.withdrawConfirm2ClearPhone = finder.castView(view, R.id.withdraw_confirm_2_clear_phone, "field 'withdrawConfirm2ClearPhone'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_idcard, "field 'withdrawConfirm2Idcard'");
        target.withdrawConfirm2Idcard = finder.castView(view, R.id.withdraw_confirm_2_idcard, "field 'withdrawConfirm2Idcard'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_idcard, "field 'withdrawConfirm2ClearIdcard'");
        target.withdrawConfirm2ClearIdcard = finder.castView(view, R.id.withdraw_confirm_2_clear_idcard, "field 'withdrawConfirm2ClearIdcard'");
        // The description names both the field and the method, because this view is needed for the
        // field binding and for the text-changed binding below.
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_bank_card, "field 'withdrawConfirm2BankCard' and method 'onTextChanged'");
        target.withdrawConfirm2BankCard = finder.castView(view, R.id.withdraw_confirm_2_bank_card, "field 'withdrawConfirm2BankCard'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onTextChanged(s, start, before, count);
          }

          // Only onTextChanged is bound, so the before and after hooks stay empty just to satisfy
          // the TextWatcher interface.
          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override public void afterTextChanged(Editable s) {
          }
        });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_bank_card, "field 'withdrawConfirm2ClearBankCard' and method 'click'");
        target.withdrawConfirm2ClearBankCard = finder.castView(view, R.id.withdraw_confirm_2_clear_bank_card, "field 'withdrawConfirm2ClearBankCard'");
        // DebouncingOnClickListener passes a click on to doClick only when debouncing is not
        // already active, so rapid repeat taps are dropped before they reach target.click.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              // Every click binding routes to the single click(View) method, which switches on
              // p0's id to pick the action.
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_password, "field 'withdrawConfirm2Password' and method 'onTextChanged'");
        // The password input is bound like the bank card input: field first, then a watcher that
        // feeds the shared onTextChanged.
        target.withdrawConfirm2Password = finder.castView(view, R.id.withdraw_confirm_2_password, "field 'withdrawConfirm2Password'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onTextChanged(s, start, before, count);
          }

          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override public void afterTextChanged(Editable s) {
          }
        });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_password, "field 'withdrawConfirm2ClearPassword' and method 'click'");
        // Each clear icon is both a field, whose visibility onTextChanged toggles, and a click
        // target that empties its input.
        target.withdrawConfirm2ClearPassword = finder.castView(view, R.id.withdraw_confirm_2_clear_password, "field 'withdrawConfirm2ClearPassword'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_auth_code, "field 'withdrawConfirm2AuthCode' and method 'onTextChanged'");
        // The auth code input is the third and last watched text field.
        target.withdrawConfirm2AuthCode = finder.castView(view, R.id.withdraw_confirm_2_auth_code, "field 'withdrawConfirm2AuthCode'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
          @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onTextChanged(s, start, before, count);
          }

          @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override public void afterTextChanged(Editable s) {
          }
        });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_clear_auth_code, "field 'withdrawConfirm2ClearAuthCode' and method 'click'");
        target.withdrawConfirm2ClearAuthCode = finder.castView(view, R.id.withdraw_confirm_2_clear_auth_code, "field 'withdrawConfirm2ClearAuthCode'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_get_auth_code, "field 'withdrawConfirm2GetAuthCode' and method 'click'");
        // The get-auth-code label is kept as a field because the activity rewrites its text and
        // background during the countdown.
        target.withdrawConfirm2GetAuthCode = finder.castView(view, R.id.withdraw_confirm_2_get_auth_code, "field 'withdrawConfirm2GetAuthCode'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_confirm, "field 'withdrawConfirm2Confirm' and method 'click'");
        // The confirm button's field is needed because onTextChanged swaps its background between
        // enabled and disabled drawables.
        target.withdrawConfirm2Confirm = finder.castView(view, R.id.withdraw_confirm_2_confirm, "field 'withdrawConfirm2Confirm'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_content, "field 'withdrawConfirm2Content'");
        // withdrawConfirm2Content has no listener; the activity anchors its province and city
        // option popup on it.
        target.withdrawConfirm2Content = finder.castView(view, R.id.withdraw_confirm_2_content, "field 'withdrawConfirm2Content'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_select_bank, "field 'withdraw_confirm_2_select_bank' and method 'click'");
        // Field names here use underscores, and each description string repeats the field name
        // exactly as declared.
        target.withdraw_confirm_2_select_bank = finder.castView(view, R.id.withdraw_confirm_2_select_bank, "field 'withdraw_confirm_2_select_bank'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_province, "field 'withdraw_confirm_2_province' and method 'click'");
        // Province and city are EditTexts that open a picker on click instead of taking typed
        // input.
        target.withdraw_confirm_2_province = finder.castView(view, R.id.withdraw_confirm_2_province, "field 'withdraw_confirm_2_province'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_city, "field 'withdraw_confirm_2_city' and method 'click'");
        target.withdraw_confirm_2_city = finder.castView(view, R.id.withdraw_confirm_2_city, "field 'withdraw_confirm_2_city'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_show_password, "field 'withdraw_confirm_2_show_password' and method 'click'");
        // The show-password icon toggles masking on the password input through click.
        target.withdraw_confirm_2_show_password = finder.castView(view, R.id.withdraw_confirm_2_show_password, "field 'withdraw_confirm_2_show_password'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.click(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_scrollview, "field 'withdraw_confirm_2_scrollview'");
        // The scroll view and the inner view are bound as fields only, with no listener.
        target.withdraw_confirm_2_scrollview = finder.castView(view, R.id.withdraw_confirm_2_scrollview, "field 'withdraw_confirm_2_scrollview'");
        view = finder.findRequiredView(source, R.id.withdraw_confirm_2_inner, "field 'withdraw_confirm_2_inner'");
        // withdraw_confirm_2_inner is a plain View field, so it is stored uncast like
        // ownWhichBank.
        target.withdraw_confirm_2_inner = view;
        // The back view has no field, only a click binding, so its description names just the
        // method and reset has nothing to clear for it.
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

    /**
     * reset nulls only the fields. Listeners attached in inject stay on the views, and those
     * listeners still reference target.
     */
    @Override public void reset(T target) {
      target.currentActivityName = null;
      target.appTitle = null;
      target.withdrawConfirm2Amount = null;
      target.withdrawConfirm2Name = null;
      target.withdrawConfirm2ClearName = null;
      target.ownWhichBank = null;
      target.withdrawConfirm2Phone = null;
      target.withdrawConfirm2ClearPhone = null;
      target.withdrawConfirm2Idcard = null;
      target.withdrawConfirm2ClearIdcard = null;
      target.withdrawConfirm2BankCard = null;
      target.withdrawConfirm2ClearBankCard = null;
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
      target.withdraw_confirm_2_scrollview = null;
      target.withdraw_confirm_2_inner = null;
    }
  }
