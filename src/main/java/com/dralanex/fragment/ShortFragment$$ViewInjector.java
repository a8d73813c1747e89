/*
 * Binds ShortFragment's view fields to the views found in a given source and clears them again.
 * inject looks up each id through the Finder, which throws with the quoted field description if a
 * required view is missing. It casts a view where the field type is narrower than View and routes
 * clicks on the loading layout to target.click. reset nulls the same five fields so the fragment
 * keeps no views after they are released.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class ShortFragment$$ViewInjector<T extends ShortFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // posted pass. Rapid repeated taps on the loading layout therefore start one retry rather than
    // several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    // castView fails with a message naming this field and id when the view found is not an
    // ImageView, instead of a bare ClassCastException.
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = (View) finder.findRequiredView(source, R.id.short_frag_content, "field 'short_frag_content'");
    target.short_frag_content = view;
    view = (View) finder.findRequiredView(source, R.id.short_projects, "field 'projects'");
    // The same id is passed to findRequiredView and castView, so both error messages refer to the
    // same view.
    target.projects = (PullToRefreshListView) finder.castView(view, R.id.short_projects, "field 'projects'");
  }

  @Override public void reset(T target) {
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.short_frag_content = null;
    target.projects = null;
  }
}
