/*
 * Binds the login screen's views to LoginActivity fields and wires their events. inject looks up
 * each required view by id in source, casts it into the matching field, and attaches listeners
 * that forward to methods on target. Both text fields get an identical TextWatcher that passes
 * only onTextChanged on to target.onTextChanged. Eight clickable views go through
 * DebouncingOnClickListener to target.login, which tells them apart by view id. reset nulls the
 * fourteen fields inject filled, and inject needs the layout already in place because every lookup
 * is required.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * finder decides how views are found inside source. The description string passed with each id
   * goes into the failure message when that view is absent, so a missing id stops injection with a
   * named field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // The same view serves as both the injected field and the text-change source, so view is
    // reused for the listener after the cast.
    view = finder.findRequiredView(source, R.id.login_activity_phone_num, "field 'login_activity_phone_num' and method 'onTextChanged'");
    target.login_activity_phone_num = finder.castView(view, R.id.login_activity_phone_num, "field 'login_activity_phone_num'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.login_activity_password, "field 'login_activity_password' and method 'onTextChanged'");
    target.login_activity_password = finder.castView(view, R.id.login_activity_password, "field 'login_activity_password'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // These views are stored uncast because their fields are declared as plain View.
    view = finder.findRequiredView(source, R.id.login_activity_content, "field 'login_activity_content'");
    target.login_activity_content = view;
    view = finder.findRequiredView(source, R.id.login_activity_clear_phone_num, "field 'login_activity_clear_phone_num' and method 'login'");
    target.login_activity_clear_phone_num = finder.castView(view, R.id.login_activity_clear_phone_num, "field 'login_activity_clear_phone_num'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap reaches target.login once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    // The clear and show icons also route to login, whose switch on v.getId() separates them from
    // the real login button.
    view = finder.findRequiredView(source, R.id.login_activity_clear_password, "field 'login_activity_clear_password' and method 'login'");
    target.login_activity_clear_password = finder.castView(view, R.id.login_activity_clear_password, "field 'login_activity_clear_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_activity_show_password, "field 'login_activity_show_password' and method 'login'");
    target.login_activity_show_password = finder.castView(view, R.id.login_activity_show_password, "field 'login_activity_show_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_activity_login_button, "field 'login_activity_login_button' and method 'login'");
    target.login_activity_login_button = finder.castView(view, R.id.login_activity_login_button, "field 'login_activity_login_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_activity_line, "field 'login_activity_line'");
    target.login_activity_line = view;
    view = finder.findRequiredView(source, R.id.login_activity_auth_code_layout, "field 'login_activity_auth_code_layout'");
    target.login_activity_auth_code_layout = view;
    view = finder.findRequiredView(source, R.id.login_activity_auth_code, "field 'login_activity_auth_code'");
    target.login_activity_auth_code = finder.castView(view, R.id.login_activity_auth_code, "field 'login_activity_auth_code'");
    // The auth code clear icon gets only a field assignment and no click listener.
    view = finder.findRequiredView(source, R.id.login_activity_clear_auth_code, "field 'login_activity_clear_auth_code'");
    target.login_activity_clear_auth_code = finder.castView(view, R.id.login_activity_clear_auth_code, "field 'login_activity_clear_auth_code'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = view;
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = view;
    // These four views are looked up only to attach the click listener, so no field holds them and
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_page_cancel, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_page_register, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_activity_forget_password, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
  }

  /**
   * Only drops the activity's references to the views. Listeners attached in inject stay on the
   * views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.login_activity_phone_num = null;
    target.login_activity_password = null;
    target.login_activity_content = null;
    target.login_activity_clear_phone_num = null;
    target.login_activity_clear_password = null;
    target.login_activity_show_password = null;
    target.login_activity_login_button = null;
    target.login_activity_line = null;
    target.login_activity_auth_code_layout = null;
    target.login_activity_auth_code = null;
    target.login_activity_clear_auth_code = null;
    target.title1 = null;
    target.title2 = null;
  }
}
