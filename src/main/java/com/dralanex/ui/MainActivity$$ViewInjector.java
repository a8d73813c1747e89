/*
 * Binds a MainActivity (or subclass) to its layout for ButterKnife. inject looks up each required
 * view by id in source, casts five of them into the target's fields, and gives seven of them a
 * debouncing click listener that forwards to target.toLogin(View). It must run after the target's
 * layout is in place, which is why MainActivity calls ButterKnife.inject(this) right after
 * setContentView. reset drops the field references again.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class MainActivity$$ViewInjector<T extends com.dralanex.ui.MainActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is not found in source, so every id below must exist in the
   * layout; the quoted text only names the field or method for that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.toLogin, "field 'toLogin' and method 'toLogin'");
    target.toLogin = finder.castView(view, R.id.toLogin, "field 'toLogin'");
    // DebouncingOnClickListener ignores a click that comes too soon after one it just handled, so
    // a quick double tap runs toLogin once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
    // One handler serves all seven buttons; toLogin tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.openDialog, "field 'openDialog' and method 'toLogin'");
    target.openDialog = finder.castView(view, R.id.openDialog, "field 'openDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_, "field 'text_'");
    target.text_ = finder.castView(view, R.id.text_, "field 'text_'");
    view = finder.findRequiredView(source, R.id.edit_query, "field 'edit_query'");
    target.edit_query = finder.castView(view, R.id.edit_query, "field 'edit_query'");
    // From here on the ids are bound only for their click listener and get no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.open_notification, "method 'toLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login, "method 'toLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register, "method 'toLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_fast_recharge, "method 'toLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_bind_card_fast_recharge, "method 'toLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLogin(p0);
        }
      });
  }

  /**
   * Only the five view fields are nulled; the listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.textView = null;
    target.toLogin = null;
    target.openDialog = null;
    target.text_ = null;
    target.edit_query = null;
  }
}
