/*
 * Binds the recharge layout's views to SinaRechargeActivity's fields by id and clears them in
 * reset. inject finds each required view in source and casts it to the field's declared type, so a
 * missing id or a wrong view type stops injection at that field. reset nulls exactly the six
 * fields that inject sets.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class SinaRechargeActivity$$ViewInjector<T extends SinaRechargeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sina_recharge_webview, "field 'sina_recharge_webview'");
    target.sina_recharge_webview = finder.castView(view, R.id.sina_recharge_webview, "field 'sina_recharge_webview'");
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.sina_recharge_title, "field 'sinaRechargeTitle'");
    // The title here is typed as LinearLayout, unlike the plain View used on the invest and
    // reset-password screens, so castView checks the found view against that type.
    target.sinaRechargeTitle = finder.castView(view, R.id.sina_recharge_title, "field 'sinaRechargeTitle'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
  }

  /**
   * Clearing the references after teardown keeps the fields from holding views of a layout that is
   * no longer in use.
   */
  @Override public void reset(T target) {
    target.sina_recharge_webview = null;
    target.currentActivityName = null;
    target.sinaRechargeTitle = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
