/*
 * Connects the investment-record fragment's view fields and click handling to an inflated layout,
 * and later clears them. inject looks up each view by id, casts it where the field has a narrower
 * type, and stores it on the target. Two views, the loading layout and the
 * has_no_investment_details view, send their clicks to the target's click method. reset nulls the
 * same five fields once the layout is no longer in use.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class InvestmentRecordProjectFrag$$ViewInjector<T extends InvestmentRecordProjectFrag> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, so the
   * layout must contain every id used here; the quoted text names the field or method in that
   * error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.has_invesed_projects, "field 'has_invesed_projects'");
    target.has_invesed_projects = (PullToRefreshListView) finder.castView(view, R.id.has_invesed_projects, "field 'has_invesed_projects'");
    view = finder.findRequiredView(source, R.id.investment_record_no_project, "field 'investment_record_no_project'");
    target.investment_record_no_project = view;
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on the retry
    // area starts one reload rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // This view is bound only for clicks and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.has_no_investment_details, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.has_invesed_projects = null;
    target.investment_record_no_project = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
