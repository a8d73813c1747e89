/*
 * Binds the layout views of a RepresentInterestOutDataFrag to its fields and wires its retry
 * click. inject looks each view up by id in source, casts it to the field's declared type where
 * that is narrower than View, and stores it on target. reset later sets the same seven fields back
 * to null, so the fragment no longer holds the views.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class RepresentInterestOutDataFrag$$ViewInjector<T extends RepresentInterestOutDataFrag> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with a message naming the field when the id is absent from
   * source, so the layout must contain all seven ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offset_interest_ticket, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.offset_interest_ticket, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.has_no_interest_layout, "field 'has_no_interest_layout'");
    target.has_no_interest_layout = view;
    view = finder.findRequiredView(source, R.id.has_no_interest_pic, "field 'has_no_interest_pic'");
    target.has_no_interest_pic = (ImageView) finder.castView(view, R.id.has_no_interest_pic, "field 'has_no_interest_pic'");
    view = finder.findRequiredView(source, R.id.has_no_interest_text, "field 'has_no_interest_text'");
    target.has_no_interest_text = (TextView) finder.castView(view, R.id.has_no_interest_text, "field 'has_no_interest_text'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The retry layout is both stored and given a debouncing listener, so rapid repeated taps
    // collapse into one call to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // The field is an ImageView, so the view under this id must be an ImageView or castView fails.
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
  }

  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.has_no_interest_layout = null;
    target.has_no_interest_pic = null;
    target.has_no_interest_text = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
