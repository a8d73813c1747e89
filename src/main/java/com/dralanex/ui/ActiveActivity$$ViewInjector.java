/*
 * Binds the views of the activity layout into the target's fields and routes some of their clicks
 * to the target's click method. inject looks up each required view by id from source through the
 * Finder, casts it to the field's type and stores it. Four of these views (back, close, share and
 * loadingDataProgressLayout) also get a DebouncingOnClickListener that forwards to target.click.
 * reset nulls the same ten fields, so it mirrors inject and must be kept in step whenever a
 * binding is added or removed.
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

public class ActiveActivity$$ViewInjector<T extends com.dralanex.ui.ActiveActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws instead of returning null when an id is absent, and uses the
   * description string in its message. The single view variable is reused for every id, so each
   * listener must be attached before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches click only once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webview_title, "field 'webviewTitle'");
    target.webviewTitle = finder.castView(view, R.id.webview_title, "field 'webviewTitle'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webview_title_bar, "field 'webviewTitleBar'");
    target.webviewTitleBar = finder.castView(view, R.id.webview_title_bar, "field 'webviewTitleBar'");
    view = finder.findRequiredView(source, R.id.active_view, "field 'activeView'");
    target.activeView = finder.castView(view, R.id.active_view, "field 'activeView'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // alpha_bg is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    target.alpha_bg = view;
  }

  /**
   * Clears every reference that inject set so the views can be released; the target's other fields
   * are left untouched.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.webviewTitle = null;
    target.close = null;
    target.share = null;
    target.webviewTitleBar = null;
    target.activeView = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.alpha_bg = null;
  }
}
