/*
 * Fills the seven views of a MsgCenterAdapter row holder from a row view by resource id. Each
 * lookup goes through findRequiredView, which fails naming the quoted field when its view is
 * absent. The five typed fields pass through castView to reach their declared CheckBox, TextView
 * or JustifyTextView2 type. unread_msg_attach_view and msg_layout are declared as plain View and
 * are assigned as found. ViewHolder's constructor runs this through ButterKnife.inject before it
 * attaches its badge to unread_msg_attach_view, so that view is already set by then.
 */
package com.dralanex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class MsgCenterAdapter$ViewHolder$$ViewInjector<T extends MsgCenterAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.msg_overview_msg_type, "field 'msg_overview_msg_type'");
    target.msg_overview_msg_type = finder.castView(view, R.id.msg_overview_msg_type, "field 'msg_overview_msg_type'");
    view = (View) finder.findRequiredView(source, R.id.msg_overview_new_msg_count, "field 'msg_overview_new_msg_count'");
    target.msg_overview_new_msg_count = finder.castView(view, R.id.msg_overview_new_msg_count, "field 'msg_overview_new_msg_count'");
    view = (View) finder.findRequiredView(source, R.id.msg_overview_new_msg_content, "field 'msg_overview_new_msg_content'");
    target.msg_overview_new_msg_content = finder.castView(view, R.id.msg_overview_new_msg_content, "field 'msg_overview_new_msg_content'");
    view = (View) finder.findRequiredView(source, R.id.msg_overview_new_msg_time, "field 'msg_overview_new_msg_time'");
    target.msg_overview_new_msg_time = finder.castView(view, R.id.msg_overview_new_msg_time, "field 'msg_overview_new_msg_time'");
    view = (View) finder.findRequiredView(source, R.id.msg_overview_can_be_edit, "field 'msg_overview_can_be_edit'");
    target.msg_overview_can_be_edit = finder.castView(view, R.id.msg_overview_can_be_edit, "field 'msg_overview_can_be_edit'");
    view = (View) finder.findRequiredView(source, R.id.unread_msg_attach_view, "field 'unread_msg_attach_view'");
    target.unread_msg_attach_view = view;
    view = (View) finder.findRequiredView(source, R.id.msg_layout, "field 'msg_layout'");
    target.msg_layout = view;
  }

  /**
   * Clears every field bound by inject, one for each lookup above.
   */
  @Override public void reset(T target) {
    target.msg_overview_msg_type = null;
    target.msg_overview_new_msg_count = null;
    target.msg_overview_new_msg_content = null;
    target.msg_overview_new_msg_time = null;
    target.msg_overview_can_be_edit = null;
    target.unread_msg_attach_view = null;
    target.msg_layout = null;
  }
}
