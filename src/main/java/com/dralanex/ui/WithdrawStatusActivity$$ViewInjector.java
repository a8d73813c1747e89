/*
 * ButterKnife view binder for WithdrawStatusActivity. inject uses the finder to look up each view
 * by id in source, casts it to the field's type and stores it on target. It also attaches click
 * listeners that send taps on the loading layout and the back button to target.click. reset nulls
 * the bound fields so the activity stops holding its views.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class WithdrawStatusActivity$$ViewInjector<T extends WithdrawStatusActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the field
    // or method in that error. castView then casts to the declared field type, so a layout view of
    // the wrong class also fails here.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.withdraw_status_pic, "field 'withdraw_status_pic'");
    target.withdraw_status_pic = finder.castView(view, R.id.withdraw_status_pic, "field 'withdraw_status_pic'");
    view = finder.findRequiredView(source, R.id.withdraw_status_text1, "field 'withdraw_status_text1'");
    target.withdraw_status_text1 = finder.castView(view, R.id.withdraw_status_text1, "field 'withdraw_status_text1'");
    view = finder.findRequiredView(source, R.id.withdraw_status_text1_time, "field 'withdraw_status_text1_time'");
    target.withdraw_status_text1_time = finder.castView(view, R.id.withdraw_status_text1_time, "field 'withdraw_status_text1_time'");
    view = finder.findRequiredView(source, R.id.withdraw_status_text2, "field 'withdraw_status_text2'");
    target.withdraw_status_text2 = finder.castView(view, R.id.withdraw_status_text2, "field 'withdraw_status_text2'");
    view = finder.findRequiredView(source, R.id.withdraw_status_text2_time, "field 'withdraw_status_text2_time'");
    target.withdraw_status_text2_time = finder.castView(view, R.id.withdraw_status_text2_time, "field 'withdraw_status_text2_time'");
    view = finder.findRequiredView(source, R.id.withdraw_status_text3, "field 'withdraw_status_text3'");
    target.withdraw_status_text3 = finder.castView(view, R.id.withdraw_status_text3, "field 'withdraw_status_text3'");
    view = finder.findRequiredView(source, R.id.withdraw_status_text3_time, "field 'withdraw_status_text3_time'");
    target.withdraw_status_text3_time = finder.castView(view, R.id.withdraw_status_text3_time, "field 'withdraw_status_text3_time'");
    // The content and loading-layout fields are declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.withdraw_status_content, "field 'withdraw_status_content'");
    target.withdraw_status_content = view;
    // This one view is both a bound field and a click source, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a burst of taps calls click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // The back button is bound only for its click. It has no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.withdraw_status_pic = null;
    target.withdraw_status_text1 = null;
    target.withdraw_status_text1_time = null;
    target.withdraw_status_text2 = null;
    target.withdraw_status_text2_time = null;
    target.withdraw_status_text3 = null;
    target.withdraw_status_text3_time = null;
    target.withdraw_status_content = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
