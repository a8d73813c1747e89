/*
 * Binds the JD Pay web screen's views to the activity's fields. inject looks up each required view
 * by resource id in the source, casts it to the field's type and stores it on the target. reset
 * sets the same eight fields back to null. The back view also gets a click listener that forwards
 * to the activity's click method. ButterKnife's findRequiredView throws if an id is absent from
 * the layout, and the description string names the field or method that failed.
 */
package com.dralanex.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class JDPayWebViewActivity$$ViewInjector<T extends com.dralanex.ui.JDPayWebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jd_pay_webview, "field 'jdPayWebview'");
    target.jdPayWebview = finder.castView(view, R.id.jd_pay_webview, "field 'jdPayWebview'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    // R.id.back feeds both a field and a click method, so its description names both bindings for
    // the error message.
    view = finder.findRequiredView(source, R.id.back, "field 'allProjcetsBack' and method 'click'");
    target.allProjcetsBack = finder.castView(view, R.id.back, "field 'allProjcetsBack'");
    // DebouncingOnClickListener filters repeated quick clicks, so rapid taps on back reach click
    // once rather than finishing the activity several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    // The layout's right_text_button is stored in the field ticketInstruction; the field and id
    // names differ, so edit them as a pair.
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticketInstruction'");
    target.ticketInstruction = finder.castView(view, R.id.right_text_button, "field 'ticketInstruction'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.app_title, "field 'appTitle'");
  }

  /**
   * Only the fields are cleared here; the click listener set on the back view in inject is not
   * removed.
   */
  @Override public void reset(T target) {
    target.jdPayWebview = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.allProjcetsBack = null;
    target.currentActivityName = null;
    target.ticketInstruction = null;
    target.appTitle = null;
  }
}
