/*
 * Binds the coupon fragment's eight views to its fields and sends clicks on the loading layout to
 * the fragment's click method. inject finds each required id in source, casts it where the field
 * has a narrower type, and assigns it to target. reset nulls all eight fields. The loading layout
 * and the two no-record containers are stored as plain View, so they need no cast.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class UseCouponTicketFrag$$ViewInjector<T extends com.dralanex.fragment.UseCouponTicketFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.use_coupons_list, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.use_coupons_list, "field 'pullToRefreshListView'");
    // The click listener is attached right after this field is assigned, while view still refers
    // to the loading layout; the later lookups reuse the variable, so the listener must be set
    // before them.
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Forwards the clicked view to the fragment, where click reruns the network check and
          // the coupon load.
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // Both no-record containers are kept as plain View, matching their field types, so only their
    // visibility can be used without a cast.
    view = (View) finder.findRequiredView(source, R.id.no_record_layout, "field 'no_record_layout'");
    target.no_record_layout = view;
    view = (View) finder.findRequiredView(source, R.id.no_record_content, "field 'no_record_content'");
    target.no_record_content = view;
    view = (View) finder.findRequiredView(source, R.id.no_record_image, "field 'no_record_image'");
    target.no_record_image = (ImageView) finder.castView(view, R.id.no_record_image, "field 'no_record_image'");
    view = (View) finder.findRequiredView(source, R.id.no_record_text, "field 'no_record_text'");
    target.no_record_text = (TextView) finder.castView(view, R.id.no_record_text, "field 'no_record_text'");
  }

  /**
   * Runs through ButterKnife.reset and leaves every bound field null until inject runs again.
   */
  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.no_record_layout = null;
    target.no_record_content = null;
    target.no_record_image = null;
    target.no_record_text = null;
  }
}
