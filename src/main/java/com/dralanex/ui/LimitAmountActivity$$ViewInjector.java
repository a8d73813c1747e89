/*
 * Binds the views of a LimitAmountActivity to its fields and connects the back button to its click
 * method. inject looks up each view by id in the source, casts it to the field's type and assigns
 * it to the target. reset clears those same fields again. Each description string names the field
 * or method, so a lookup or cast that fails can report which binding was at fault.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class LimitAmountActivity$$ViewInjector<T extends LimitAmountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats the view as mandatory, so a layout without this id fails here rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.limit_amount_listview, "field 'limit_amount_listview'");
    target.limit_amount_listview = finder.castView(view, R.id.limit_amount_listview, "field 'limit_amount_listview'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    // The back view is not stored in any field; it only receives the click listener below.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap calls click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.click(view);
        }
      });
  }

  /**
   * Only the five view fields are nulled; the listener set on the back view in inject stays
   * attached to that view.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.limit_amount_listview = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
