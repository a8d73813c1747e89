/*
 * Binds RepresentInterestFrag's view fields to the views of an inflated layout for Butter Knife:
 * inject looks up each id in source through the finder, casts the view to the field's type, stores
 * it, and also attaches the click handler of the loading area; reset clears the same seven fields
 * so the fragment drops its view references.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class RepresentInterestFrag$$ViewInjector<T extends com.dralanex.fragment.RepresentInterestFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: findRequiredView fails with the quoted description if the id is
    // absent, and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.offset_interest_ticket, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.offset_interest_ticket, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.has_no_interest_layout, "field 'has_no_interest_layout'");
    // The field is a plain View, so no cast is needed.
    target.has_no_interest_layout = view;
    view = finder.findRequiredView(source, R.id.has_no_interest_pic, "field 'has_no_interest_pic'");
    target.has_no_interest_pic = (ImageView) finder.castView(view, R.id.has_no_interest_pic, "field 'has_no_interest_pic'");
    view = finder.findRequiredView(source, R.id.has_no_interest_text, "field 'has_no_interest_text'");
    target.has_no_interest_text = (TextView) finder.castView(view, R.id.has_no_interest_text, "field 'has_no_interest_text'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The debouncing listener forwards taps on the loading area to target.click, which the
    // fragment uses to retry loading, and collapses rapid repeat taps into one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // The progress text is shown as an image, so it is cast to ImageView rather than TextView.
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
