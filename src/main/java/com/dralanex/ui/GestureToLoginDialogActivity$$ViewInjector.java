/*
 * Binds the lockout dialog's reason text and button to the activity's fields and sends button taps
 * to its click method. findRequiredView fails with the quoted description if either id is missing
 * from source, and reset nulls both fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class GestureToLoginDialogActivity$$ViewInjector<T extends GestureToLoginDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gesture_to_login_reason, "field 'gesture_to_login_reason'");
    target.gesture_to_login_reason = finder.castView(view, R.id.gesture_to_login_reason, "field 'gesture_to_login_reason'");
    view = finder.findRequiredView(source, R.id.gesture_to_login_dialog_button, "field 'gesture_to_login_dialog_button' and method 'click'");
    target.gesture_to_login_dialog_button = finder.castView(view, R.id.gesture_to_login_dialog_button, "field 'gesture_to_login_dialog_button'");
    // The same button view is the click source, so click receives it and switches on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.gesture_to_login_reason = null;
    target.gesture_to_login_dialog_button = null;
  }
}
