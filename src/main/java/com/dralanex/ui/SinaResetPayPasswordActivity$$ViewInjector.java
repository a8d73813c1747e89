/*
 * Binds the reset-password layout's views into SinaResetPayPasswordActivity and releases them.
 * inject looks up six ids in source and casts each view to its field's type, failing at the first
 * id that is missing or of the wrong type. reset nulls the same six fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class SinaResetPayPasswordActivity$$ViewInjector<T extends SinaResetPayPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sina_reset_pay_password_webview, "field 'sina_reset_pay_password_webview'");
    target.sina_reset_pay_password_webview = finder.castView(view, R.id.sina_reset_pay_password_webview, "field 'sina_reset_pay_password_webview'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view = finder.findRequiredView(source, R.id.sina_reset_pay_password_title, "field 'sinaResetPayPasswordTitle'");
    // sinaResetPayPasswordTitle is declared as plain View, so the found view is assigned without a
    // cast check.
    target.sinaResetPayPasswordTitle = view;
    // A failure at this lookup leaves the fields set by the earlier lookups in place on the
    // target.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
  }

  @Override public void reset(T target) {
    target.sina_reset_pay_password_webview = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.sinaResetPayPasswordTitle = null;
    target.currentActivityName = null;
  }
}
