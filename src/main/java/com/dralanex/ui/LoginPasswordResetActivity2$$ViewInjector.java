/*
 * Binds the password-reset screen's views to its fields and routes their events back to it. inject
 * looks each view up by id through the finder, casts it onto the matching target field, and
 * attaches a listener that calls target.onTextChanged or target.click. reset later nulls the six
 * view fields. The back view is looked up only so its click listener can be attached, so it has no
 * field and nothing to clear in reset.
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

// Generated code from Butter Knife. Do not modify!
public class LoginPasswordResetActivity2$$ViewInjector<T extends com.dralanex.ui.LoginPasswordResetActivity2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field or method in that error, so a layout missing any of these ids stops
    // injection at that point.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.reset_login_password, "field 'resetLoginPassword' and method 'onTextChanged'");
    target.resetLoginPassword = finder.castView(view, R.id.reset_login_password, "field 'resetLoginPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.reset_login_clear_password, "field 'resetLoginClearPassword' and method 'click'");
    target.resetLoginClearPassword = finder.castView(view, R.id.reset_login_clear_password, "field 'resetLoginClearPassword'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap gives one call to target.click with the tapped view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset_login_password_confirm, "field 'reset_login_password_confirm' and method 'click'");
    target.reset_login_password_confirm = finder.castView(view, R.id.reset_login_password_confirm, "field 'reset_login_password_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // This id carries only a method binding, so the view is used for its listener and never stored
    // on the target.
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
   * Clears only the fields set by inject; the listeners already attached to the views stay in
   * place.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.resetLoginPassword = null;
    target.resetLoginClearPassword = null;
    target.resetLoginPasswordContent = null;
    target.reset_login_show_password = null;
    target.reset_login_password_confirm = null;
  }
}
