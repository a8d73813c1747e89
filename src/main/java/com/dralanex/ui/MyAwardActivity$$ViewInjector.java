/*
 * Binds MyAwardActivity's title text and back view to fields and sends clicks on back,
 * reward_layout and coupon_layout to its backToLastActivity method. reset clears the two fields.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class MyAwardActivity$$ViewInjector<T extends MyAwardActivity> implements ButterKnife.Injector<T> {
  /**
   * If any of the three ids is missing from source, findRequiredView fails with an error naming
   * the field or method. Each listener captures the final target.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'backToLastActivity'");
    target.back = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
    // The two layout rows get only listeners and no field, so reset leaves them alone and their
    // listeners stay in place.
    view = finder.findRequiredView(source, R.id.reward_layout, "method 'backToLastActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.coupon_layout, "method 'backToLastActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.back = null;
  }
}
