/*
 * Binds the four views of a bank list row to the holder's fields: inject looks each one up by
 * resource ID in source and casts it to the field's type, and reset nulls them again so the holder
 * keeps no view references. findRequiredView fails with the quoted field description when a view
 * is missing.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class BankListAdapter$ViewHolder$$ViewInjector<T extends BankListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_pic, "field 'bank_pic'");
    target.bank_pic = finder.castView(view, R.id.bank_pic, "field 'bank_pic'");
    view = finder.findRequiredView(source, R.id.bank_list_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_list_name, "field 'bank_name'");
    view = finder.findRequiredView(source, R.id.bank_list_amount, "field 'amount_one_time'");
    target.amount_one_time = finder.castView(view, R.id.bank_list_amount, "field 'amount_one_time'");
    view = finder.findRequiredView(source, R.id.bank_list_selected, "field 'bank_list_selected'");
    target.bank_list_selected = finder.castView(view, R.id.bank_list_selected, "field 'bank_list_selected'");
  }

  @Override public void reset(T target) {
    target.bank_pic = null;
    target.bank_name = null;
    target.amount_one_time = null;
    target.bank_list_selected = null;
  }
}
