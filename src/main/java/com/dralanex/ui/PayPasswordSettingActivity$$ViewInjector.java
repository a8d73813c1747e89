/*
 * Binds the title TextView of a PayPasswordSettingActivity and sends debounced clicks on the back
 * view to its click method. reset clears only the title field, because back is bound for its click
 * alone.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class PayPasswordSettingActivity$$ViewInjector<T extends PayPasswordSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source
  ) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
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

  @Override public void reset(T target) {
    target.current_activity_name = null;
  }
}
