/*
 * Wires the register screen's layout views into RegisterActivity's fields and attaches its
 * listeners. inject looks up each view by id in source through the finder, casts it to the field's
 * type and stores it on the target. It then hooks the click views to the target's single click
 * method, and the phone, verification code and password inputs to its onTextChanged method. Every
 * lookup is required, so any listed id missing from the layout stops injection with an error
 * naming the field or method from the description string. reset undoes only the field assignments.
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
 * T lets the same binder serve RegisterActivity or any subclass of it, since the target's fields
 * and methods are reached through T.
 */
public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches. Each view is fetched, cast and assigned in turn, and
   * the local view variable is reused between lookups, so a listener must be attached before view
   * is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every later line
    // can use view without a null check.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.register_activity_referrer_phone_num, "field 'register_activity_referrer_phone_num'");
    target.register_activity_referrer_phone_num = finder.castView(view, R.id.register_activity_referrer_phone_num, "field 'register_activity_referrer_phone_num'");
    // The description names both the field and the click method, so an error for this id covers
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.register_activity_clear_referrer_phone_num, "field 'register_activity_clear_referrer_phone_num' and method 'click'");
    target.register_activity_clear_referrer_phone_num = finder.castView(view, R.id.register_activity_clear_referrer_phone_num, "field 'register_activity_clear_referrer_phone_num'");
    // The listener goes on the raw view, not the cast field. The debouncing base class filters
    // rapid repeated clicks before doClick forwards the view to target.click, which picks the
    // action by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The phone, verification code and password inputs each get their own watcher, but all three
    // forward to the same target.onTextChanged, which tells the fields apart by focus rather than
    // by which watcher fired.
    view = finder.findRequiredView(source, R.id.register_activity_phone_num, "field 'register_activity_phone_num' and method 'onTextChanged'");
    target.register_activity_phone_num = finder.castView(view, R.id.register_activity_phone_num, "field 'register_activity_phone_num'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Passes the new text and the changed range (start, replaced length, inserted length)
        // through unchanged.
        @Override
        public void onTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3) {
          target.onTextChanged(p0, p1, p2, p3);
        }

        // Empty: only the text-changed callback is bound, so before-change and after-change
        // notifications are dropped.
        @Override
        public void beforeTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3) {
        }

        @Override
        public void afterTextChanged(
          Editable p0) {
        }
      }
    );
    // Same pattern as the phone input; the cast to TextView is enough because
    // addTextChangedListener is defined on TextView, which EditText extends.
    view = finder.findRequiredView(source, R.id.register_activity_verification_code, "field 'register_activity_verification_code' and method 'onTextChanged'");
    target.register_activity_verification_code = finder.castView(view, R.id.register_activity_verification_code, "field 'register_activity_verification_code'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3) {
          target.onTextChanged(p0, p1, p2, p3);
        }

        @Override
        public void beforeTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3) {
        }

        @Override
        public void afterTextChanged(
          Editable p0) {
        }
      }
    );
    view = finder.findRequiredView(source, R.id.register_activity_password, "field 'register_activity_password' and method 'onTextChanged'");
    target.register_activity_password = finder.castView(view, R.id.register_activity_password, "field 'register_activity_password'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3) {
          target.onTextChanged(p0, p1, p2, p3);
        }

        @Override
        public void beforeTextChanged(
          CharSequence p0, 
          int p1, 
          int p2, 
          int p3) {
        }

        @Override
        public void afterTextChanged(
          Editable p0) {
        }
      }
    );
    // Each of the five icon and label views from here through the show-password icon both fills a
    // field and forwards clicks to target.click.
    view = finder.findRequiredView(source, R.id.register_activity_clear_phone, "field 'registerActivityClearPhone' and method 'click'");
    target.registerActivityClearPhone = finder.castView(view, R.id.register_activity_clear_phone, "field 'registerActivityClearPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_activity_clear_auth_code, "field 'registerActivityClearAuthCode' and method 'click'");
    target.registerActivityClearAuthCode = finder.castView(view, R.id.register_activity_clear_auth_code, "field 'registerActivityClearAuthCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_activity_get_auth_code, "field 'registerActivityGetAuthCode' and method 'click'");
    target.registerActivityGetAuthCode = finder.castView(view, R.id.register_activity_get_auth_code, "field 'registerActivityGetAuthCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_activity_clear_password, "field 'registerActivityClearPassword' and method 'click'");
    target.registerActivityClearPassword = finder.castView(view, R.id.register_activity_clear_password, "field 'registerActivityClearPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_activity_show_password, "field 'registerActivityShowPassword' and method 'click'");
    target.registerActivityShowPassword = finder.castView(view, R.id.register_activity_show_password, "field 'registerActivityShowPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The content layout and the referrer picture are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.register_activity_content, "field 'registerActivityContent'");
    target.registerActivityContent = finder.castView(view, R.id.register_activity_content, "field 'registerActivityContent'");
    view = finder.findRequiredView(source, R.id.register_activity_referrer_pic, "field 'register_activity_referrer_pic'");
    target.register_activity_referrer_pic = finder.castView(view, R.id.register_activity_referrer_pic, "field 'register_activity_referrer_pic'");
    view = finder.findRequiredView(source, R.id.register_activity_confirm_button, "field 'register_activity_confirm_button' and method 'click'");
    target.register_activity_confirm_button = finder.castView(view, R.id.register_activity_confirm_button, "field 'register_activity_confirm_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // title1 and title2 are stored without castView because their fields are declared as plain
    // View.
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = view;
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = view;
    view = finder.findRequiredView(source, R.id.login_page_register, "field 'login_page_register'");
    target.login_page_register = finder.castView(view, R.id.login_page_register, "field 'login_page_register'");
    view = finder.findRequiredView(source, R.id.login_page_title, "field 'login_page_title'");
    target.login_page_title = finder.castView(view, R.id.login_page_title, "field 'login_page_title'");
    // The remaining five ids have no field and are looked up only to attach click listeners, yet
    // they are still required, so a layout lacking any of them fails injection.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_login_page, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_page_cancel, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_activity_use_agreement, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_activity_privacy_terms, "method 'click'");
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
   * Nulls the eighteen fields set in inject. Listeners attached during inject are left on the
   * views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.register_activity_referrer_phone_num = null;
    target.register_activity_clear_referrer_phone_num = null;
    target.register_activity_phone_num = null;
    target.register_activity_verification_code = null;
    target.register_activity_password = null;
    target.registerActivityClearPhone = null;
    target.registerActivityClearAuthCode = null;
    target.registerActivityGetAuthCode = null;
    target.registerActivityClearPassword = null;
    target.registerActivityShowPassword = null;
    target.registerActivityContent = null;
    target.register_activity_referrer_pic = null;
    target.register_activity_confirm_button = null;
    target.title1 = null;
    target.title2 = null;
    target.login_page_register = null;
    target.login_page_title = null;
  }
}
