/*
 * Binds LongFragment's annotated view fields to the views in a layout source and clears them
 * again. inject looks up each id as a required view and casts it where the field type is narrower
 * than View. It also routes clicks on the loading layout to the fragment's click method. reset
 * nulls the same five fields.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class LongFragment$$ViewInjector<T extends LongFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so a missing view produces an error
    // that says what needed it.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The debouncing listener ignores clicks arriving right after one it has just handled, so
    // rapid repeated taps do not each start a reload.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = finder.findRequiredView(source, R.id.loan_list_content, "field 'long_frag_content'");
    target.long_frag_content = view;
    view = finder.findRequiredView(source, R.id.loan_list, "field 'projects'");
    target.projects = finder.castView(view, R.id.loan_list, "field 'projects'");
  }

  @Override public void reset(T target) {
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.long_frag_content = null;
    target.projects = null;
  }
}
