/*
 * Binds the views of a RepresentCashFrag's layout to its fields, and clears those fields again.
 * inject looks up each view id under source through the finder, which rejects a missing id using
 * the quoted field description. Where a field is narrower than View, inject casts the view to the
 * field's type. The loading layout also gets a click listener that forwards to target.click, which
 * is how a tap on the failure screen retries the load. reset nulls all seven fields so the
 * fragment stops holding views; the click listener stays on the view.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class RepresentCashFrag$$ViewInjector<T extends RepresentCashFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offset_cash_ticket, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.offset_cash_ticket, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.has_no_offset_layout, "field 'has_no_offset_layout'");
    // The field is a plain View, so this is the only lookup here with no cast.
    target.has_no_offset_layout = view;
    view = finder.findRequiredView(source, R.id.has_no_offset_pic, "field 'has_no_offset_pic'");
    target.has_no_offset_pic = finder.castView(view, R.id.has_no_offset_pic, "field 'has_no_offset_pic'");
    view = finder.findRequiredView(source, R.id.has_no_offset_text, "field 'has_no_offset_text'");
    target.has_no_offset_text = finder.castView(view, R.id.has_no_offset_text, "field 'has_no_offset_text'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The debouncing listener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap does not start two reloads.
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
  }

  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.has_no_offset_layout = null;
    target.has_no_offset_pic = null;
    target.has_no_offset_text = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
