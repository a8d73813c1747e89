/*
 * Binds the required view with id gesture_create_text0 into the activity's field when inject runs,
 * where ButterKnife fails if the view is absent. reset sets that field back to null.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class CreateGesturePasswordActivity$$ViewInjector<T extends CreateGesturePasswordActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gesture_create_text0, "field 'gesture_create_text0'");
    target.gesture_create_text0 = finder.castView(view, R.id.gesture_create_text0, "field 'gesture_create_text0'");
  }

  @Override public void reset(T target) {
    target.gesture_create_text0 = null;
  }
}
