/*
 * Binds the views of RepresentCashOutDataFrag's layout to its fields and wires its retry tap.
 * inject looks up each id in the source view, casts it to the field's type, stores it on the
 * target, and hooks clicks on the loading layout to target.click. reset sets the same seven fields
 * back to null so the target no longer holds the views.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class RepresentCashOutDataFrag$$ViewInjector<T extends com.dralanex.fragment.RepresentCashOutDataFrag> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the
    // source, and castView fails the same way when the view is not of the field's type, so the
    // layout must hold every one of these ids.
    view = (View) finder.findRequiredView(source, R.id.offset_cash_ticket, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.offset_cash_ticket, "field 'pullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.has_no_offset_layout, "field 'has_no_offset_layout'");
    // The plain layouts are stored as View, so no cast is needed for them.
    target.has_no_offset_layout = view;
    view = (View) finder.findRequiredView(source, R.id.has_no_offset_pic, "field 'has_no_offset_pic'");
    target.has_no_offset_pic = (ImageView) finder.castView(view, R.id.has_no_offset_pic, "field 'has_no_offset_pic'");
    view = (View) finder.findRequiredView(source, R.id.has_no_offset_text, "field 'has_no_offset_text'");
    target.has_no_offset_text = (TextView) finder.castView(view, R.id.has_no_offset_text, "field 'has_no_offset_text'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // starts one retry rather than several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
  }

  @Override
  public void reset(T target) {
    // These are the same fields inject filled; clearing them lets the views be released once the
    // fragment's view is gone.
    target.pullToRefreshListView = null;
    target.has_no_offset_layout = null;
    target.has_no_offset_pic = null;
    target.has_no_offset_text = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
