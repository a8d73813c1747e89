/*
 * Binds the nine row views of a coupon list item to the fields of CouponTicketAdapter.ViewHolder,
 * and clears them again. inject looks up each view by its resource ID in the inflated row and
 * writes it into the holder. reset nulls the same fields so the holder no longer references the
 * row's views. ButterKnife.inject in the holder's constructor is what runs inject.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class CouponTicketAdapter$ViewHolder$$ViewInjector<T extends CouponTicketAdapter.ViewHolder> implements ButterKnife.Injector<T> {

	/**
	 * Each lookup goes through findRequiredView, so a row layout missing any of these IDs fails
	 * here instead of leaving a null field. The quoted field name only labels that error. castView
	 * checks the found view against the field's widget type.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.offset_cash_money, "field 'offset_cash_money'");
		target.offset_cash_money = (TextView) finder.castView(view, R.id.offset_cash_money, "field 'offset_cash_money'");
		view = (View) finder.findRequiredView(source, R.id.offset_cash_comment, "field 'offset_cash_comment'");
		target.offset_cash_comment = (TextView) finder.castView(view, R.id.offset_cash_comment, "field 'offset_cash_comment'");
		view = (View) finder.findRequiredView(source, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'");
		target.offset_cash_use_limit = (TextView) finder.castView(view, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'");
		view = (View) finder.findRequiredView(source, R.id.offset_cash_use_time, "field 'offset_cash_use_time'");
		target.offset_cash_use_time = (TextView) finder.castView(view, R.id.offset_cash_use_time, "field 'offset_cash_use_time'");
		view = (View) finder.findRequiredView(source, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'");
		target.ticket_not_use_tag = (TextView) finder.castView(view, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'");
		view = (View) finder.findRequiredView(source, R.id.offset_cash_use_time_view, "field 'offset_cash_use_time_view'");
		// This field and ticket_up_layout are declared as plain View, so the found view is
		// assigned without castView.
		target.offset_cash_use_time_view = view;
		view = (View) finder.findRequiredView(source, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'");
		target.offset_cash_use_limit_ = (TextView) finder.castView(view, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'");
		view = (View) finder.findRequiredView(source, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'");
		target.ticket_has_out_or_used = (ImageView) finder.castView(view, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'");
		view = (View) finder.findRequiredView(source, R.id.ticket_up_layout, "field 'ticket_up_layout'");
		target.ticket_up_layout = view;
	}

	/**
	 * Nulls exactly the nine fields that inject sets, so the two methods must change together when
	 * a field is added or removed.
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
