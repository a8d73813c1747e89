/*
 * Binds the about screen's views into an AboutActivity. Each required view is looked up by id from
 * the source, cast where the field has a specific type, and stored in the matching package-visible
 * field. Four of these views also get a click listener. Every listener forwards to the activity's
 * single click(View) method, which tells the views apart by id. inject must run after the layout
 * is set, and reset clears the stored references afterwards.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails if the id is absent, and the quoted text names the field or method in
   * that error. A layout missing any of these ids stops binding at that view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.setting_about_about_us_layout, "field 'setting_about_about_us_layout' and method 'click'");
    target.setting_about_about_us_layout = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = (View) finder.findRequiredView(source, R.id.setting_about_current_version, "field 'setting_about_current_version'");
    target.setting_about_current_version = (TextView) finder.castView(view, R.id.setting_about_current_version, "field 'setting_about_current_version'");
    view = (View) finder.findRequiredView(source, R.id.setting_about_version_update_next, "field 'setting_about_version_update_next'");
    target.setting_about_version_update_next = (ImageView) finder.castView(view, R.id.setting_about_version_update_next, "field 'setting_about_version_update_next'");
    view = (View) finder.findRequiredView(source, R.id.setting_about_version_new, "field 'setting_about_version_new'");
    target.setting_about_version_new = (TextView) finder.castView(view, R.id.setting_about_version_new, "field 'setting_about_version_new'");
    view = (View) finder.findRequiredView(source, R.id.setting_about_encourage_layout, "field 'setting_about_encourage_layout' and method 'click'");
    target.setting_about_encourage_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.about_activity_version, "field 'about_activity_version'");
    target.about_activity_version = (TextView) finder.castView(view, R.id.about_activity_version, "field 'about_activity_version'");
    // The back and check-for-update views have no field; they are bound only for their click
    // listeners.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.setting_about_check_new_version, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the seven stored fields are nulled; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.setting_about_about_us_layout = null;
    target.current_activity_name = null;
    target.setting_about_current_version = null;
    target.setting_about_version_update_next = null;
    target.setting_about_version_new = null;
    target.setting_about_encourage_layout = null;
    target.about_activity_version = null;
  }
}
