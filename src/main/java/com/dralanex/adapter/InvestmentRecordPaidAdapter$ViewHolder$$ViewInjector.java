/*
 * Binds the three TextView fields of InvestmentRecordPaidAdapter.ViewHolder to views in a row
 * layout, and unbinds them again.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class InvestmentRecordPaidAdapter$ViewHolder$$ViewInjector<T extends InvestmentRecordPaidAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each field is found with findRequiredView, which fails with the quoted field description
     * when the id is absent from source. castView then converts the view to the field's type
     * before it is assigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.investment_record_paid_invest_amount, "field 'invest_amount'");
        target.invest_amount = finder.castView(view, R.id.investment_record_paid_invest_amount, "field 'invest_amount'");
        view = finder.findRequiredView(source, R.id.investment_record_paid_has_payback, "field 'has_payback'");
        target.has_payback = finder.castView(view, R.id.investment_record_paid_has_payback, "field 'has_payback'");
        view = finder.findRequiredView(source, R.id.investment_record_paid_title, "field 'title'");
        target.title = finder.castView(view, R.id.investment_record_paid_title, "field 'title'");
    }

    /**
     * Nulls all three fields so the holder no longer references the row's views.
     */
    @Override public void reset(T target) {
        target.invest_amount = null;
        target.has_payback = null;
        target.title = null;
    }
}
