/*
 * Binds VipFragment's views from a layout source. inject looks up each required view by id and
 * stores it in one of the target's package-visible fields, casting where the field type needs it.
 * It also routes taps on the progress layout to target.click. reset sets the same five fields back
 * to null so the target drops its view references.
 */
package com.dralanex.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class VipFragment$$ViewInjector<T extends VipFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all five ids. The single local view variable is reused for each lookup.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // The debouncing listener filters rapid repeated taps before forwarding to click, which starts
    // a reload.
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
    view = finder.findRequiredView(source, R.id.vip_frag_content, "field 'vip_frag_content'");
    target.vip_frag_content = view;
    view = finder.findRequiredView(source, R.id.vip_projects, "field 'projects'");
    target.projects = finder.castView(view, R.id.vip_projects, "field 'projects'");
  }

  @Override public void reset(T target) {
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.vip_frag_content = null;
    target.projects = null;
  }
}
