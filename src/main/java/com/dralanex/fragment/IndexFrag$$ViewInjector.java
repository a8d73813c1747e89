/*
 * Binds the fragment's views from the layout source into its fields and later releases them.
 * inject looks up each id through the Finder, casts to the field's type where the field is not a
 * plain View, and wires a debounced click on the loading layout to the fragment's click method.
 * reset nulls the same ten fields that inject set.
 */
package com.dralanex.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.R;
import com.dralanex.widgets.CircleFlowIndicator;
import com.dralanex.widgets.ViewFlow;

/**
 * ButterKnife.inject(this, view) in IndexFrag.onCreateView passes the inflated view as the source
 * here.
 */
public class IndexFrag$$ViewInjector<T extends IndexFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every id listed in this method must exist in the layout; this description names both the
    // field and the click method bound to it.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap on
    // the overlay starts one retry, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = finder.findRequiredView(source, R.id.index_frag_content_layout, "field 'index_frag_content_layout'");
    // No castView here because the field is typed as a plain View, as with the loading layout
    // above.
    target.index_frag_content_layout = view;
    view = finder.findRequiredView(source, R.id.index_loan_view_pager, "field 'index_loan_view_pager'");
    target.index_loan_view_pager = finder.castView(view, R.id.index_loan_view_pager, "field 'index_loan_view_pager'");
    view = finder.findRequiredView(source, R.id.index_bottom_indicate_point, "field 'index_bottom_indicate_point'");
    target.index_bottom_indicate_point = finder.castView(view, R.id.index_bottom_indicate_point, "field 'index_bottom_indicate_point'");
    view = finder.findRequiredView(source, R.id.loan_button, "field 'loan_button'");
    target.loan_button = finder.castView(view, R.id.loan_button, "field 'loan_button'");
    // The id and the field name differ here and for the two flow widgets below, so the description
    // quotes the field name.
    view = finder.findRequiredView(source, R.id.index_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.index_scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.viewflow, "field 'mViewFlow'");
    target.mViewFlow = finder.castView(view, R.id.viewflow, "field 'mViewFlow'");
    view = finder.findRequiredView(source, R.id.viewflowindic, "field 'mFlowIndicator'");
    target.mFlowIndicator = finder.castView(view, R.id.viewflowindic, "field 'mFlowIndicator'");
  }

  /**
   * Clears every field that inject assigned, so the fragment holds no references to the views.
   */
  @Override public void reset(T target) {
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.index_frag_content_layout = null;
    target.index_loan_view_pager = null;
    target.index_bottom_indicate_point = null;
    target.loan_button = null;
    target.scrollView = null;
    target.mViewFlow = null;
    target.mFlowIndicator = null;
  }
}
