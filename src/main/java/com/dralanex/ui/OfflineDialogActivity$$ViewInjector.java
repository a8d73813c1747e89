/*
 * Binds the reason text and the confirm button of the offline dialog to the activity and sends
 * debounced button clicks to its click method; reset nulls both fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class OfflineDialogActivity$$ViewInjector<T extends OfflineDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offline_reason, "field 'offline_reason'");
    target.offline_reason = finder.castView(view, R.id.offline_reason, "field 'offline_reason'");
    // The button is required and also receives the click listener, so a layout without this id
    // fails injection.
    view = finder.findRequiredView(source, R.id.offline_dialog_button, "field 'offline_dialog_button' and method 'click'");
    target.offline_dialog_button = finder.castView(view, R.id.offline_dialog_button, "field 'offline_dialog_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.offline_reason = null;
    target.offline_dialog_button = null;
  }
}
