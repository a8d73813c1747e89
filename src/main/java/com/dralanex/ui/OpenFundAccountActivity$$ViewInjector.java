/*
 * Binds the views of an OpenFundAccountActivity into its fields, routes clicks on two views to its
 * click method, and clears those fields on reset. inject finds each required view by id inside
 * source, casts it to the field's declared type and assigns it. ButterKnife reports the quoted
 * description if a view is missing from the layout. The cancel view gets only a listener and no
 * field, so reset clears five fields and leaves that view alone.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class OpenFundAccountActivity$$ViewInjector<T extends OpenFundAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source
  ) {
    View view;
    view = finder.findRequiredView(source, R.id.login_page_register, "field 'login_page_register'");
    target.login_page_register = finder.castView(view, R.id.login_page_register, "field 'login_page_register'");
    // The title field is filled from the login_page_title id, not from an id that matches the
    // field's own name.
    view = finder.findRequiredView(source, R.id.login_page_title, "field 'current_activit_name'");
    target.current_activit_name = finder.castView(view, R.id.login_page_title, "field 'current_activit_name'");
    view = finder.findRequiredView(source, R.id.register_success_content, "field 'registerSuccessContent'");
    target.registerSuccessContent = finder.castView(view, R.id.register_success_content, "field 'registerSuccessContent'");
    // This view is both a field and a click target, so its listener must be attached before view
    // is reassigned below. The debounced listener passes the clicked view on, so click can switch
    // on its id.
    view = finder.findRequiredView(source, R.id.register_result_activity_button, "field 'register_result_activity_button' and method 'click'");
    target.register_result_activity_button = finder.castView(view, R.id.register_result_activity_button, "field 'register_result_activity_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_success_experience_fund, "field 'register_success_experience_fund'");
    target.register_success_experience_fund = finder.castView(view, R.id.register_success_experience_fund, "field 'register_success_experience_fund'");
    view = finder.findRequiredView(source, R.id.login_page_cancel, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.login_page_register = null;
    target.current_activit_name = null;
    target.registerSuccessContent = null;
    target.register_result_activity_button = null;
    target.register_success_experience_fund = null;
  }
}
