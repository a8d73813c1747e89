/*
 * Binds the views of LoanMoreDetailsActivity's layout to its fields and routes taps on three views
 * to its click method. Each view is found by id in the source through ButterKnife's Finder and
 * cast to the field's type; reset nulls the fields again. inject must run after the activity's
 * layout is set, because every lookup here is required.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class LoanMoreDetailsActivity$$ViewInjector<T extends LoanMoreDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * A required lookup fails when the id is missing from source, and the description string names
   * the field or method in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.news_loan_more_details_listview, "field 'news_loan_more_details_listview'");
    target.news_loan_more_details_listview = finder.castView(view, R.id.news_loan_more_details_listview, "field 'news_loan_more_details_listview'");
    view = finder.findRequiredView(source, R.id.loan_more_detail_button, "field 'loan_more_detail_button' and method 'click'");
    target.loan_more_detail_button = finder.castView(view, R.id.loan_more_detail_button, "field 'loan_more_detail_button'");
    // DebouncingOnClickListener drops taps that come in quick succession. The same target.click
    // serves all three ids and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout'");
    // The field is typed as a plain View, so no cast is needed.
    target.loading_data_progress_layout = view;
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text' and method 'click'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loan_detail_activity_content, "field 'loan_detail_activity_content'");
    target.loan_detail_activity_content = view;
    // back has only a click binding and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears only the seven view fields; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.news_loan_more_details_listview = null;
    target.loan_more_detail_button = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.loan_detail_activity_content = null;
  }
}
