/*
 * Wires the bank-list screen's views and listeners into its fields. inject finds each required
 * view by id and casts it where the field has a narrower type. It attaches listeners that forward
 * to the activity: row clicks go to onItemClick, while clicks on the loading layout and on the
 * back view both go to click, which tells them apart by view id. reset nulls every bound field;
 * the back view has a listener but no field.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class BankListActivity$$ViewInjector<T extends BankListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // The list view is fetched once and used both for its field and for the item listener; the
    // four AdapterView arguments are passed through unchanged.
    view = finder.findRequiredView(source, R.id.bank_list, "field 'bank_list' and method 'onItemClick'");
    target.bank_list = finder.castView(view, R.id.bank_list, "field 'bank_list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // app_title and bank_list_layout are declared as plain View, so they are stored without
    // castView.
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a quick double tap on the retry area calls click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bank_list_layout, "field 'bank_list_layout'");
    target.bank_list_layout = view;
    // The back view is looked up only to attach the listener, since the activity has no field for
    // it.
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
    target.bank_list = null;
    target.app_title = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.bank_list_layout = null;
  }
}
