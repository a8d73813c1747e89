/*
 * Binds the five child views of a trade detail row into a TradeDetailsAdapter.ViewHolder when its
 * constructor calls ButterKnife.inject, and reset sets them back to null. Every id is required, so
 * a row layout missing one makes inject fail with the quoted field description; no click listener
 * is attached.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class TradeDetailsAdapter$ViewHolder$$ViewInjector<T extends TradeDetailsAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trade_details_name, "field 'trade_details_name'");
    target.trade_details_name = finder.castView(view, R.id.trade_details_name, "field 'trade_details_name'");
    view = finder.findRequiredView(source, R.id.trade_details_time, "field 'trade_details_time'");
    target.trade_details_time = finder.castView(view, R.id.trade_details_time, "field 'trade_details_time'");
    view = finder.findRequiredView(source, R.id.trade_details_money, "field 'trade_details_money'");
    target.trade_details_money = finder.castView(view, R.id.trade_details_money, "field 'trade_details_money'");
    view = finder.findRequiredView(source, R.id.trade_details_status, "field 'trade_details_status'");
    target.trade_details_status = finder.castView(view, R.id.trade_details_status, "field 'trade_details_status'");
    view = finder.findRequiredView(source, R.id.trade_details_more, "field 'trade_details_more'");
    target.trade_details_more = finder.castView(view, R.id.trade_details_more, "field 'trade_details_more'");
  }

  /**
   * Clears exactly the fields that inject assigns, leaving the holder with no view references.
   */
  @Override public void reset(T target) {
    target.trade_details_name = null;
    target.trade_details_time = null;
    target.trade_details_money = null;
    target.trade_details_status = null;
    target.trade_details_more = null;
  }
}
