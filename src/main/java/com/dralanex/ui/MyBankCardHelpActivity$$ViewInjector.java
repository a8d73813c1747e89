/*
 * Wires MyBankCardHelpActivity to its layout. inject binds the title TextView and routes taps on
 * back and bank_limit through debouncing listeners to target.click, and reset clears the single
 * bound field.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class MyBankCardHelpActivity$$ViewInjector<T extends MyBankCardHelpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // Both click ids must exist in the layout even though no field stores them; a missing one
    // makes findRequiredView throw before any listener is set.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bank_limit, "method 'click'");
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
    target.current_activity_name = null;
  }
}
