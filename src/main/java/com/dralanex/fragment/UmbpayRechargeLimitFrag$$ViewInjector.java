/*
 * Binds the four views of the recharge-limit fragment to its fields and routes clicks on the
 * loading layout to the fragment's click method. inject looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. reset drops those references
 * again.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class UmbpayRechargeLimitFrag$$ViewInjector<T extends com.dralanex.fragment.UmbpayRechargeLimitFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.umbpay_recharge_limit_list, "field 'umbpayRechargeLimitList'");
    target.umbpayRechargeLimitList = (ListView) finder.castView(view, R.id.umbpay_recharge_limit_list, "field 'umbpayRechargeLimitList'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    // This one view serves as both a field and a click source, so the same View object is cast for
    // the field and then given the listener.
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = (LinearLayout) finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps on the retry area starts one reload rather than several.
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
   * Runs through ButterKnife.reset in the fragment's onDestroyView, and afterwards these fields
   * are null until inject runs again.
   */
  @Override public void reset(T target) {
    target.umbpayRechargeLimitList = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
