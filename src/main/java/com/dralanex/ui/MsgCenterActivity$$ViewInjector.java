/*
 * Binds the message-center layout's views to MsgCenterActivity's fields and routes their clicks to
 * its click method. Each lookup uses findRequiredView, so a missing id fails at once with the
 * quoted field description, and castView then checks the view's type. reset clears the same fields
 * afterwards but leaves the click listeners in place.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class MsgCenterActivity$$ViewInjector<T extends MsgCenterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // The right text button both fills ticket_instruction and forwards taps to click, where its
    // label decides whether to enter or leave edit mode.
    view = (View) finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = (TextView) finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // runs click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.msg_center_listview, "field 'msg_center_listview'");
    target.msg_center_listview = (PullToRefreshListView) finder.castView(view, R.id.msg_center_listview, "field 'msg_center_listview'");
    view = (View) finder.findRequiredView(source, R.id.msg_center_has_no_msg_layout, "field 'msg_center_has_no_msg_layout'");
    // Bound as a plain View, so no cast is needed.
    target.msg_center_has_no_msg_layout = view;
    // The loading panel is clickable, so a tap on it retries the load after a failure.
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // The back view has no field and only its listener is bound, so reset has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.msg_center_listview = null;
    target.msg_center_has_no_msg_layout = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
