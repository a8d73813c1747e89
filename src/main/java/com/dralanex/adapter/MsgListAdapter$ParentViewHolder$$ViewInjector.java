/*
 * Binds the nine views of one message row to the fields of MsgListAdapter.ParentViewHolder and
 * clears them again. inject looks up each view by id in the source and stores it in the holder.
 * reset sets the same nine fields back to null. The holder's constructor calls ButterKnife.inject,
 * and that is the path by which this binder runs.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;
import com.dralanex.widgets.JustifyTextView2;

public class MsgListAdapter$ParentViewHolder$$ViewInjector<T extends MsgListAdapter.ParentViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a row layout that lacks any of these ids fails
   * at inject time instead of leaving a null field. The quoted field name only appears in the
   * error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_second_title, "field 'msg_second_title'");
    // castView converts the found View to the field's declared type, such as CheckBox or
    // ImageView, and reports this field name if the cast fails.
    target.msg_second_title = finder.castView(view, R.id.msg_second_title, "field 'msg_second_title'");
    view = finder.findRequiredView(source, R.id.msg_second_checkbox, "field 'msg_second_checkbox'");
    target.msg_second_checkbox = finder.castView(view, R.id.msg_second_checkbox, "field 'msg_second_checkbox'");
    view = finder.findRequiredView(source, R.id.msg_second_date, "field 'msg_second_date'");
    target.msg_second_date = finder.castView(view, R.id.msg_second_date, "field 'msg_second_date'");
    view = finder.findRequiredView(source, R.id.msg_second_close_open_pic, "field 'msg_second_close_open_pic'");
    target.msg_second_close_open_pic = finder.castView(view, R.id.msg_second_close_open_pic, "field 'msg_second_close_open_pic'");
    view = finder.findRequiredView(source, R.id.msg_second_title_layout, "field 'msg_second_title_layout'");
    // The layout fields are declared as plain View, so the found view is stored without a cast.
    target.msg_second_title_layout = view;
    view = finder.findRequiredView(source, R.id.msg_second_content_layout, "field 'msg_second_content_layout'");
    target.msg_second_content_layout = view;
    view = finder.findRequiredView(source, R.id.msg_second_content_text, "field 'msg_second_content_text'");
    target.msg_second_content_text = finder.castView(view, R.id.msg_second_content_text, "field 'msg_second_content_text'");
    view = finder.findRequiredView(source, R.id.msg_content_bg, "field 'msg_content_bg'");
    target.msg_content_bg = finder.castView(view, R.id.msg_content_bg, "field 'msg_content_bg'");
    view = finder.findRequiredView(source, R.id.msg_info_layout, "field 'msg_info_layout'");
    target.msg_info_layout = view;
  }

  /**
   * Clears every reference set by inject so the holder no longer points at views from the row's
   * layout.
   */
  @Override public void reset(T target) {
    target.msg_second_title = null;
    target.msg_second_checkbox = null;
    target.msg_second_date = null;
    target.msg_second_close_open_pic = null;
    target.msg_second_title_layout = null;
    target.msg_second_content_layout = null;
    target.msg_second_content_text = null;
    target.msg_content_bg = null;
    target.msg_info_layout = null;
  }
}
