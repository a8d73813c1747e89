/*
 * Binds the views of ResetPaymentPasswordActivity's layout to its fields and sends their events to
 * it. inject looks up each view by id through the Finder, casts it to the field's type and stores
 * it. It then adds a text watcher that forwards only onTextChanged, and debounced click listeners
 * that all call the one click method. reset clears the stored fields but leaves the listeners on
 * the views.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class ResetPaymentPasswordActivity$$ViewInjector<T extends ResetPaymentPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; findRequiredView fails with the quoted description when
    // an id is absent, so every id listed here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'onTextChanged'");
    target.resetPassword = finder.castView(view, R.id.reset_password, "field 'resetPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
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
              Editable p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.reset_password_clear_password, "field 'resetPasswordClearPassword' and method 'click'");
    target.resetPasswordClearPassword = finder.castView(view, R.id.reset_password_clear_password, "field 'resetPasswordClearPassword'");
    // DebouncingOnClickListener drops extra clicks fired in quick succession, so a burst of taps
    // reaches click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset_password_show_password, "field 'resetPasswordShowPassword' and method 'click'");
    target.resetPasswordShowPassword = finder.castView(view, R.id.reset_password_show_password, "field 'resetPasswordShowPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset_password_step, "field 'resetPasswordStep' and method 'click'");
    target.resetPasswordStep = finder.castView(view, R.id.reset_password_step, "field 'resetPasswordStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset_password_content, "field 'resetPasswordContent'");
    target.resetPasswordContent = view;
    // Back has no field, only a click binding, so reset has nothing to clear for it.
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
   * Nulls the same fields inject assigned, apart from back, which was never stored; listeners
   * already set on the views are not removed here.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.app_title = null;
    target.resetPassword = null;
    target.resetPasswordClearPassword = null;
    target.resetPasswordShowPassword = null;
    target.resetPasswordStep = null;
    target.resetPasswordContent = null;
  }
}
