/*
 * Binds the four TextView fields of LimitAmountAdapter.ViewHolder to their views by id, and clears
 * them on reset.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class LimitAmountAdapter$ViewHolder$$ViewInjector<T extends LimitAmountAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted field description if an id is missing from source.
     * castView checks the view's type before each field is set.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
        target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
        view = finder.findRequiredView(source, R.id.amount_for_first, "field 'amount_for_first'");
        target.amount_for_first = finder.castView(view, R.id.amount_for_first, "field 'amount_for_first'");
        view = finder.findRequiredView(source, R.id.amount_one_time, "field 'amount_one_time'");
        target.amount_one_time = finder.castView(view, R.id.amount_one_time, "field 'amount_one_time'");
        view = finder.findRequiredView(source, R.id.amount_per_day, "field 'amount_per_day'");
        target.amount_per_day = finder.castView(view, R.id.amount_per_day, "field 'amount_per_day'");
    }

    /**
     * Drops all four view references, so the holder keeps no views reachable after unbinding.
     */
    @Override public void reset(T target) {
        target.bank_name = null;
        target.amount_for_first = null;
        target.amount_one_time = null;
        target.amount_per_day = null;
    }
}
