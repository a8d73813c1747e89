/*
 * Binds the views of the project-details layout into InvestRecordProjectDetailsActivity's fields,
 * wires its two click targets, and clears those fields again. inject looks up each id through the
 * Finder, which raises an error naming the field when a required view is missing. It then casts
 * the view to the field's declared type. The invest_agreement view and the back button both send
 * clicks to backToLastActivity, which tells them apart by view id. reset nulls only the stored
 * fields; the back button is never stored, and the listeners stay attached to the views
 * themselves.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class InvestRecordProjectDetailsActivity$$ViewInjector<T extends InvestRecordProjectDetailsActivity> implements ButterKnife.Injector<T> {

  /**
   * The source is whatever the Finder searches, for example the activity itself. A single local
   * view variable is reused for every lookup.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error message raised when the view is absent or
    // has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    // castView checks that the found view really is a TextView, reporting the field name if it is
    // not.
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_amount, "field 'invest_detail_amount'");
    target.invest_detail_amount = (TextView) finder.castView(view, R.id.invest_detail_amount, "field 'invest_detail_amount'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_yield_per_year, "field 'invest_detail_yield_per_year'");
    target.invest_detail_yield_per_year = (TextView) finder.castView(view, R.id.invest_detail_yield_per_year, "field 'invest_detail_yield_per_year'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_total_income, "field 'invest_detail_total_income'");
    target.invest_detail_total_income = (TextView) finder.castView(view, R.id.invest_detail_total_income, "field 'invest_detail_total_income'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_period, "field 'invest_detail_period'");
    target.invest_detail_period = (TextView) finder.castView(view, R.id.invest_detail_period, "field 'invest_detail_period'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_deadline, "field 'invest_detail_deadline'");
    target.invest_detail_deadline = (TextView) finder.castView(view, R.id.invest_detail_deadline, "field 'invest_detail_deadline'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_repay_type, "field 'invest_detail_repay_type'");
    target.invest_detail_repay_type = (TextView) finder.castView(view, R.id.invest_detail_repay_type, "field 'invest_detail_repay_type'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_repay_date, "field 'invest_detail_repay_date'");
    target.invest_detail_repay_date = (TextView) finder.castView(view, R.id.invest_detail_repay_date, "field 'invest_detail_repay_date'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_repay_principal, "field 'invest_detail_repay_principal'");
    target.invest_detail_repay_principal = (TextView) finder.castView(view, R.id.invest_detail_repay_principal, "field 'invest_detail_repay_principal'");
    view = (View) finder.findRequiredView(source, R.id.invest_detail_repay_interest, "field 'invest_detail_repay_interest'");
    target.invest_detail_repay_interest = (TextView) finder.castView(view, R.id.invest_detail_repay_interest, "field 'invest_detail_repay_interest'");
    // invest_agreement is declared as a plain View, so no cast is needed. It is both stored in a
    // field and given a click listener.
    view = (View) finder.findRequiredView(source, R.id.invest_agreement, "field 'invest_agreement' and method 'backToLastActivity'");
    target.invest_agreement = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open two agreement screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backToLastActivity(view);
      }
    });
    // The back view is looked up only to attach the listener. No field holds it, which is why
    // reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backToLastActivity(view);
      }
    });
  }

  /**
   * Drops the references to the bound views so the activity no longer holds them; after this, any
   * use of these fields throws a NullPointerException.
   */
  public void reset(T target) {
    target.current_activity_name = null;
    target.invest_detail_amount = null;
    target.invest_detail_yield_per_year = null;
    target.invest_detail_total_income = null;
    target.invest_detail_period = null;
    target.invest_detail_deadline = null;
    target.invest_detail_repay_type = null;
    target.invest_detail_repay_date = null;
    target.invest_detail_repay_principal = null;
    target.invest_detail_repay_interest = null;
    target.invest_agreement = null;
  }
}
