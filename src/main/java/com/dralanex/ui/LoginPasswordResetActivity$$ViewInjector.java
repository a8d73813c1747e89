/*
 * Binds the six view fields of LoginPasswordResetActivity and attaches their listeners. Text
 * changes on the password field go to onTextChanged. Clicks on the clear, show-password, confirm
 * and back views all call the shared click method, which tells them apart by view id. Every lookup
 * uses findRequiredView, so a layout missing any of these ids fails during inject with the quoted
 * description. reset nulls the six fields but leaves every listener attached to its view.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class LoginPasswordResetActivity$$ViewInjector<T extends com.dralanex.ui.LoginPasswordResetActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.reset_login_password, "field 'resetLoginPassword' and method 'onTextChanged'");
    target.resetLoginPassword = finder.castView(view, R.id.reset_login_password, "field 'resetLoginPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0, int p1, int p2, int p3
      ) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.reset_login_clear_password, "field 'resetLoginClearPassword' and method 'click'");
    target.resetLoginClearPassword = finder.castView(view, R.id.reset_login_clear_password, "field 'resetLoginClearPassword'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // re-enabled on the main thread, so a quick double tap on confirm sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_login_password_content, "field 'resetLoginPasswordContent'");
    target.resetLoginPasswordContent = finder.castView(view, R.id.reset_login_password_content, "field 'resetLoginPasswordContent'");
    view = finder.findRequiredView(source, R.id.reset_login_show_password, "field 'reset_login_show_password' and method 'click'");
    target.reset_login_show_password = finder.castView(view, R.id.reset_login_show_password, "field 'reset_login_show_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_login_password_confirm, "field 'reset_login_password_confirm' and method 'click'");
    target.reset_login_password_confirm = finder.castView(view, R.id.reset_login_password_confirm, "field 'reset_login_password_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The back view has no matching field, so its description names only the method, and the view
    // itself is not kept.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.resetLoginPassword = null;
    target.resetLoginClearPassword = null;
    target.resetLoginPasswordContent = null;
    target.reset_login_show_password = null;
    target.reset_login_password_confirm = null;
  }
}
