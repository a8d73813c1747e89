/*
 * Fills the view fields of UseRewardTicketAdapter.ViewHolder from a reward-ticket row and can null
 * them again. inject resolves eleven ids through the ButterKnife Finder and casts each view to its
 * field type. reset clears those same eleven fields. It matches the coupon injector except that
 * the last binding is reward_amount instead of extend_interest, so the reward row layout must
 * carry that id.
 */
package com.dralanex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class UseRewardTicketAdapter$ViewHolder$$ViewInjector<T extends UseRewardTicketAdapter.ViewHolder>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Every lookup is required: a missing id throws with the quoted field name, and castView
		// throws the same way when the view doesn't match the field's type.
		view = (View) finder.findRequiredView(source, R.id.offset_cash_money,
				"field 'offset_cash_money'");
		target.offset_cash_money = finder.castView(view,
				R.id.offset_cash_money, "field 'offset_cash_money'");
		view = (View) finder.findRequiredView(source,
				R.id.offset_cash_comment, "field 'offset_cash_comment'");
		target.offset_cash_comment = finder.castView(view,
				R.id.offset_cash_comment, "field 'offset_cash_comment'");
		view = (View) finder.findRequiredView(source,
				R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'");
		target.offset_cash_use_limit = finder.castView(view,
				R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'");
		view = (View) finder.findRequiredView(source,
				R.id.offset_cash_use_time, "field 'offset_cash_use_time'");
		target.offset_cash_use_time = finder.castView(view,
				R.id.offset_cash_use_time, "field 'offset_cash_use_time'");
		view = (View) finder.findRequiredView(source,
				R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'");
		target.ticket_not_use_tag = finder.castView(view,
				R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'");
		target.offset_cash_use_time_view = (View) finder.findRequiredView(
				source, R.id.offset_cash_use_time_view,
				"field 'offset_cash_use_time_view'");
		view = (View) finder.findRequiredView(source,
				R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'");
		target.offset_cash_use_limit_ = finder.castView(view,
				R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'");
		view = (View) finder.findRequiredView(source,
				R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'");
		target.ticket_has_out_or_used = finder.castView(view,
				R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'");
		// ticket_up_layout and selected_bg are plain View fields, so they take the found view
		// without a cast step.
		target.ticket_up_layout = (View) finder.findRequiredView(source,
				R.id.ticket_up_layout, "field 'ticket_up_layout'");
		target.selected_bg = (View) finder.findRequiredView(source,
				R.id.selected_bg, "field 'selected_bg'");
		view = (View) finder.findRequiredView(source, R.id.reward_amount,
				"field 'reward_amount'");
		target.reward_amount = finder.castView(view,
				R.id.reward_amount, "field 'reward_amount'");
	}

	@Override
	public void reset(T target) {
		// A field bound in inject but left out here would keep pointing at the old row's view
		// after reset.
		target.offset_cash_money = null;
		target.offset_cash_comment = null;
		target.offset_cash_use_limit = null;
		target.offset_cash_use_time = null;
		target.ticket_not_use_tag = null;
		target.offset_cash_use_time_view = null;
		target.offset_cash_use_limit_ = null;
		target.ticket_has_out_or_used = null;
		target.ticket_up_layout = null;
		target.selected_bg = null;
		target.reward_amount = null;
	}
}
