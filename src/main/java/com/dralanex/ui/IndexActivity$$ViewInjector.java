/*
 * Binds an IndexActivity-typed target's view fields and clears them again. inject finds each
 * required view by resource id in source, casts it to the field's declared type and stores it on
 * target. The quoted text names the field, so a missing view or a wrong type can be reported. The
 * title_about view also gets a click listener that forwards to closeNotification. reset nulls the
 * same eight fields.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class IndexActivity$$ViewInjector<T extends IndexActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottom_bar'");
    target.bottom_bar = finder.castView(view, R.id.bottom_bar, "field 'bottom_bar'");
    view = finder.findRequiredView(source, R.id.bottom_bar_index, "field 'bottom_bar_index'");
    target.bottom_bar_index = finder.castView(view, R.id.bottom_bar_index, "field 'bottom_bar_index'");
    view = finder.findRequiredView(source, R.id.bottom_bar_all, "field 'bottom_bar_all'");
    target.bottom_bar_all = finder.castView(view, R.id.bottom_bar_all, "field 'bottom_bar_all'");
    view = finder.findRequiredView(source, R.id.bottom_bar_mine_, "field 'bottom_bar_mine'");
    target.bottom_bar_mine = finder.castView(view, R.id.bottom_bar_mine_, "field 'bottom_bar_mine'");
    view = finder.findRequiredView(source, R.id.bottom_bar_more, "field 'bottom_bar_more'");
    target.bottom_bar_more = finder.castView(view, R.id.bottom_bar_more, "field 'bottom_bar_more'");
    view = finder.findRequiredView(source, R.id.bottom_bar_mine, "field 'bottom_bar_mine_rb'");
    target.bottom_bar_mine_rb = finder.castView(view, R.id.bottom_bar_mine, "field 'bottom_bar_mine_rb'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // This one lookup serves both the field and the click binding, so its description names both.
    // view still refers to the title_about view when the listener is attached below.
    view = finder.findRequiredView(source, R.id.title_about, "field 'title_about' and method 'closeNotification'");
    target.title_about = finder.castView(view, R.id.title_about, "field 'title_about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on, and closeNotification chooses its action by switching
          // on that view's id.
          target.closeNotification(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The click listener set in inject stays attached to the title_about
   * view.
   */
  @Override public void reset(T target) {
    target.bottom_bar = null;
    target.bottom_bar_index = null;
    target.bottom_bar_all = null;
    target.bottom_bar_mine = null;
    target.bottom_bar_more = null;
    target.bottom_bar_mine_rb = null;
    target.title_text = null;
    target.title_about = null;
  }
}
