/*
 * Binds the gesture-password screen's views to the activity's fields and sends clicks on two of
 * them to the activity's click method. inject looks up each id in source and fails with the quoted
 * description if a required view is missing. reset nulls the four bound fields again. The back
 * view only gets a listener and is never stored, so reset has nothing to clear for it.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class GesturePasswordActivity$$ViewInjector<T extends GesturePasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.verify_gesture_password, "field 'verify_gesture_password' and method 'click'");
    // The field is typed as a plain View, so it is assigned without castView, unlike the TextView
    // and ToggleButton fields.
    target.verify_gesture_password = view;
    // Both this row and the back view hand taps to target.click, which tells them apart by view
    // id; the debouncing listener passes taps on to doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.verify_gesture_password_line, "field 'verify_gesture_password_line'");
    target.verify_gesture_password_line = view;
    view = finder.findRequiredView(source, R.id.mTogBtn, "field 'mTogBtn'");
    target.mTogBtn = finder.castView(view, R.id.mTogBtn, "field 'mTogBtn'");
    // Back is bound only for its click, so a missing back view still fails inject, but no field
    // holds it.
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

  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.verify_gesture_password = null;
    target.verify_gesture_password_line = null;
    target.mTogBtn = null;
  }
}
