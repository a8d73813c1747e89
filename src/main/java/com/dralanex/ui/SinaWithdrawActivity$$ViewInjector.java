/*
 * Binds the six views of the withdrawal web screen to the matching fields of the target activity,
 * and can clear them again. inject looks up each view by resource ID in the given source and casts
 * it to the field's type. reset drops the same six references, so the two methods must stay in
 * step with the annotated fields.
 */
package com.dralanex.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class SinaWithdrawActivity$$ViewInjector<T extends SinaWithdrawActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these IDs fails at injection
   * time, and the quoted string names the field in that error. The activity calls this only after
   * setContentView, so the views exist when they are looked up.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sina_withdraw_webview, "field 'sina_withdraw_webview'");
    target.sina_withdraw_webview = finder.castView(view, R.id.sina_withdraw_webview, "field 'sina_withdraw_webview'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.sina_withdraw_title, "field 'sinaWithdrawTitle'");
    target.sinaWithdrawTitle = finder.castView(view, R.id.sina_withdraw_title, "field 'sinaWithdrawTitle'");
  }

  /**
   * Nulls every injected field, so the target no longer holds the view objects after a reset.
   */
  @Override public void reset(T target) {
    target.sina_withdraw_webview = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.currentActivityName = null;
    target.sinaWithdrawTitle = null;
  }
}
