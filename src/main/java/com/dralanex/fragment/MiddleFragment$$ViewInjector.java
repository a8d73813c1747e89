/*
 * Binds MiddleFragment's annotated view fields to views found in the inflated layout and wires a
 * tap on the loading panel to the fragment's click method. inject looks up each view by id and
 * assigns it, and reset clears the same fields.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class MiddleFragment$$ViewInjector<T extends com.dralanex.fragment.MiddleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted description names the field and
    // method in that failure message, so a layout change that drops this id stops binding.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The debouncing wrapper absorbs rapid repeat taps before calling target.click, which restarts
    // the whole initial load.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    // castView converts the found View to the field's declared type, here ImageView, so the layout
    // must use a compatible widget for this id.
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = finder.findRequiredView(source, R.id.middle_frag_content, "field 'middle_frag_content'");
    target.middle_frag_content = view;
    view = finder.findRequiredView(source, R.id.middle_projects, "field 'projects'");
    target.projects = finder.castView(view, R.id.middle_projects, "field 'projects'");
  }

  /**
   * Sets to null every field that inject assigned.
   */
  @Override public void reset(T target) {
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.middle_frag_content = null;
    target.projects = null;
  }
}
