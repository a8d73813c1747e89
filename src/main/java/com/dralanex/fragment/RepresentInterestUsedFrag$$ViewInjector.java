/*
 * Wires a RepresentInterestUsedFrag to the views of its inflated layout and attaches the retry
 * click. inject resolves seven ids in source, narrows each to the field's type where the field is
 * an ImageView, TextView or PullToRefreshListView, and assigns it to target. reset clears those
 * seven fields to null.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class RepresentInterestUsedFrag$$ViewInjector<T extends RepresentInterestUsedFrag> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail with a message built from the quoted field
   * description, so the layout for this fragment needs all seven.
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
    // The debouncing listener forwards only the first of several quick taps to click, which
    // restarts the load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // castView requires an ImageView here because the target field is declared as one.
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
  }

  /**
   * After reset these fields stay null until inject runs again.
   */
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
