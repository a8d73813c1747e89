/*
 * Binds the views of the withdraw confirmation layout to fields of the target activity and routes
 * their events to its methods. inject finds each id in source through finder, casts it to the
 * field's type where the field is narrower than View, and attaches listeners: two text watchers
 * that forward to target.onTextChanged and seven click listeners that all forward to target.click,
 * which tells the views apart by id. reset nulls the eleven view fields again.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class WithdrawConfirmActivity$$ViewInjector<T extends WithdrawConfirmActivity> implements ButterKnife.Injector<T> {
  /**
   * The single view variable is reused for every lookup, so each listener must be attached right
   * after its own findRequiredView and before the next lookup replaces it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is absent from source,
    // so it names the field the lookup was for.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // app_title is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.withdraw_amount, "field 'withdrawAmount'");
    target.withdrawAmount = finder.castView(view, R.id.withdraw_amount, "field 'withdrawAmount'");
    // One lookup serves both the field and the text listener, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.withdraw_auth_code, "field 'withdrawAuthCode' and method 'onTextChanged'");
    target.withdrawAuthCode = finder.castView(view, R.id.withdraw_auth_code, "field 'withdrawAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      // Only onTextChanged is forwarded; the before and after callbacks do nothing. Both edit
      // fields call the same target method with no field argument, so the activity works out which
      // field changed from focus.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_clear_auth_code, "field 'withdrawClearAuthCode' and method 'click'");
    target.withdrawClearAuthCode = finder.castView(view, R.id.withdraw_clear_auth_code, "field 'withdrawClearAuthCode'");
    // The listener is ButterKnife's debouncing click listener, and its doClick passes the clicked
    // view on, so click can switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_get_auth_code, "field 'withdrawGetAuthCode' and method 'click'");
    target.withdrawGetAuthCode = finder.castView(view, R.id.withdraw_get_auth_code, "field 'withdrawGetAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_pay_password, "field 'withdrawPayPassword' and method 'onTextChanged'");
    target.withdrawPayPassword = finder.castView(view, R.id.withdraw_pay_password, "field 'withdrawPayPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_clear_password, "field 'withdrawClearPassword' and method 'click'");
    target.withdrawClearPassword = finder.castView(view, R.id.withdraw_clear_password, "field 'withdrawClearPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_show_password, "field 'withdrawShowPassword' and method 'click'");
    target.withdrawShowPassword = finder.castView(view, R.id.withdraw_show_password, "field 'withdrawShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_confirm_button, "field 'withdrawConfirmButton' and method 'click'");
    target.withdrawConfirmButton = finder.castView(view, R.id.withdraw_confirm_button, "field 'withdrawConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_content, "field 'withdrawContent'");
    target.withdrawContent = finder.castView(view, R.id.withdraw_content, "field 'withdrawContent'");
    // The back view and the forgot-password view get a listener but no field, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_forget_password, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the same eleven fields that inject assigns; the listeners added in inject stay attached
   * to the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.app_title = null;
    target.withdrawAmount = null;
    target.withdrawAuthCode = null;
    target.withdrawClearAuthCode = null;
    target.withdrawGetAuthCode = null;
    target.withdrawPayPassword = null;
    target.withdrawClearPassword = null;
    target.withdrawShowPassword = null;
    target.withdrawConfirmButton = null;
    target.withdrawContent = null;
  }
}
