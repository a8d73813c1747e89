/*
 * Binds the five TextViews of an InvestmentRecordAdapter.ViewHolder for ButterKnife: inject looks
 * each view up by id in the source and casts it into the matching field, and reset clears those
 * fields again.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class InvestmentRecordAdapter$ViewHolder$$ViewInjector<T extends InvestmentRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // what its error reports; castView reports the same name for a view of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.investment_record_project_days, "field 'days'");
    target.days = (TextView) finder.castView(view, R.id.investment_record_project_days, "field 'days'");
    view = (View) finder.findRequiredView(source, R.id.investment_record_invest_amount, "field 'invest_amount'");
    target.invest_amount = (TextView) finder.castView(view, R.id.investment_record_invest_amount, "field 'invest_amount'");
    view = (View) finder.findRequiredView(source, R.id.investment_record_has_payback, "field 'has_payback'");
    target.has_payback = (TextView) finder.castView(view, R.id.investment_record_has_payback, "field 'has_payback'");
    view = (View) finder.findRequiredView(source, R.id.investment_record_will_payback, "field 'will_payback'");
    target.will_payback = (TextView) finder.castView(view, R.id.investment_record_will_payback, "field 'will_payback'");
    view = (View) finder.findRequiredView(source, R.id.investment_record_project_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.investment_record_project_title, "field 'title'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the row's views.
   */
  @Override public void reset(T target) {
    target.days = null;
    target.invest_amount = null;
    target.has_payback = null;
    target.will_payback = null;
    target.title = null;
  }
}
