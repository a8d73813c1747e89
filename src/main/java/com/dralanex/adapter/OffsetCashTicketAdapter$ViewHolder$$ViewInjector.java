/*
 * Binds the nine views of one reward-ticket row to the fields of
 * OffsetCashTicketAdapter.ViewHolder and clears them again. inject finds each view by id in the
 * source and assigns it, casting where the field is narrower than View. reset nulls the same nine
 * fields. ViewHolder's constructor runs inject through ButterKnife.inject and then reads text
 * colours from two of the assigned fields.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class OffsetCashTicketAdapter$ViewHolder$$ViewInjector<T extends OffsetCashTicketAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when a row layout lacks one of these ids, so every field is set once
   * inject returns. The quoted name only labels the error.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offset_cash_money, "field 'offset_cash_money'");
    target.offset_cash_money = finder.castView(view, R.id.offset_cash_money, "field 'offset_cash_money'");
    view = finder.findRequiredView(source, R.id.offset_cash_comment, "field 'offset_cash_comment'");
    target.offset_cash_comment = finder.castView(view, R.id.offset_cash_comment, "field 'offset_cash_comment'");
    view = finder.findRequiredView(source, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'");
    target.offset_cash_use_limit = finder.castView(view, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'");
    view = finder.findRequiredView(source, R.id.offset_cash_use_time, "field 'offset_cash_use_time'");
    target.offset_cash_use_time = finder.castView(view, R.id.offset_cash_use_time, "field 'offset_cash_use_time'");
    view = finder.findRequiredView(source, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'");
    target.ticket_not_use_tag = finder.castView(view, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'");
    view = finder.findRequiredView(source, R.id.offset_cash_use_time_view, "field 'offset_cash_use_time_view'");
    // offset_cash_use_time_view and ticket_up_layout are plain View fields, so they are stored
    // without castView.
    target.offset_cash_use_time_view = view;
    view = finder.findRequiredView(source, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'");
    // offset_cash_use_limit_ has its own id, separate from offset_cash_use_limit, and is bound to
    // its own field.
    target.offset_cash_use_limit_ = finder.castView(view, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'");
    view = finder.findRequiredView(source, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'");
    target.ticket_has_out_or_used = finder.castView(view, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'");
    view = finder.findRequiredView(source, R.id.ticket_up_layout, "field 'ticket_up_layout'");
    target.ticket_up_layout = view;
  }

  /**
   * Drops every view reference assigned by inject, leaving all nine holder fields null.
   */
  @Override public void reset(T target) {
    target.offset_cash_money = null;
    target.offset_cash_comment = null;
    target.offset_cash_use_limit = null;
    target.offset_cash_use_time = null;
    target.ticket_not_use_tag = null;
    target.offset_cash_use_time_view = null;
    target.offset_cash_use_limit_ = null;
    target.ticket_has_out_or_used = null;
    target.ticket_up_layout = null;
  }
}
