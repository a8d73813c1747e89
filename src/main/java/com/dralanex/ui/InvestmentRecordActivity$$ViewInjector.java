/*
 * Binds InvestmentRecordActivity's title, pager and tab strip fields to views in the given source
 * and routes clicks on the back view to backToLastActivity. inject fails with the quoted
 * description if an id is missing or its view is not of the field's type. reset nulls the three
 * fields but leaves the back listener attached.
 */
package com.dralanex.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;
import com.dralanex.widgets.CategoryTabStrip;

public class InvestmentRecordActivity$$ViewInjector<T extends com.dralanex.ui.InvestmentRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.investment_record_project_container, "field 'investment_record_project_container'");
    target.investment_record_project_container = finder.castView(view, R.id.investment_record_project_container, "field 'investment_record_project_container'");
    view = finder.findRequiredView(source, R.id.investment_record_category_strip, "field 'strip'");
    target.strip = finder.castView(view, R.id.investment_record_category_strip, "field 'strip'");
    view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    // The listener is debounced, so repeated taps before the main thread catches up call
    // backToLastActivity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.investment_record_project_container = null;
    target.strip = null;
  }
}
