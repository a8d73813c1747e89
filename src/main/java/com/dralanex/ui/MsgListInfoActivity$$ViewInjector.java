/*
 * Binds a MsgListInfoActivity's views to its fields and wires its click targets. inject looks up
 * each id in source through the finder, casts the view to the field's type and stores it on
 * target. Three ids (right_text_button, loading_data_progress_layout and back) also get a listener
 * that forwards to target.click, so the activity's switch on view id decides what each tap does.
 * reset undoes only the field assignments.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class MsgListInfoActivity$$ViewInjector<T extends MsgListInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description string in its message, if the id is not in the
    // layout, so every id here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = (View) finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = (TextView) finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    // A DebouncingOnClickListener drops a second click that arrives before the first one's
    // re-enable has run, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.msg_list_info_listview, "field 'msg_list_info_listview'");
    target.msg_list_info_listview = (PullToRefreshListView) finder.castView(view, R.id.msg_list_info_listview, "field 'msg_list_info_listview'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    // This layout is kept as a plain View, so no cast is needed.
    target.loading_data_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // back has no field; only its listener is bound, which is why reset never touches it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the six field references only; the listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.msg_list_info_listview = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
