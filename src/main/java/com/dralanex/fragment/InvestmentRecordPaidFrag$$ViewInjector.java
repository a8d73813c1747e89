/*
 * Binds views from a layout to InvestmentRecordPaidFrag's fields and click handler. inject looks
 * up each id in source through the finder, casts where the field type needs it, and wires two
 * views to target.click; reset later clears the five stored fields.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class InvestmentRecordPaidFrag$$ViewInjector<T extends InvestmentRecordPaidFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.has_invesed_projects, "field 'has_invesed_projects'");
    target.has_invesed_projects = (PullToRefreshListView) finder.castView(view, R.id.has_invesed_projects, "field 'has_invesed_projects'");
    view = finder.findRequiredView(source, R.id.investment_record_no_project, "field 'investment_record_no_project'");
    target.investment_record_no_project = view;
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // Both listener blocks forward the clicked view to target.click, which tells the two sources
    // apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // This view only gets a listener and is kept in no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.has_no_investment_details, "method 'click'");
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
   * Only nulls the fields; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.has_invesed_projects = null;
    target.investment_record_no_project = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
