/*
 * Binds the recharge-limit fragment's list, two loading images and loading layout from an inflated
 * layout, casting each one to its field type. Clicks on the loading layout go to the target's
 * click method, and reset nulls the four fields again.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class JDRechargeLimitFrag$$ViewInjector<T extends JDRechargeLimitFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jd_recharge_limit_list, "field 'jdRechargeLimitList'");
    target.jdRechargeLimitList = (ListView) finder.castView(view, R.id.jd_recharge_limit_list, "field 'jdRechargeLimitList'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    // A single lookup serves both the field and the click binding, so the error text names both.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = (LinearLayout) finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view itself.
   */
  @Override public void reset(T target) {
    target.jdRechargeLimitList = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
