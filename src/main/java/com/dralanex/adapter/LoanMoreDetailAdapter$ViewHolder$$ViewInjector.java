/*
 * Fills the two TextView fields of a LoanMoreDetailAdapter row holder from a row view by resource
 * id. findRequiredView fails with the quoted field name if either view is missing, castView gives
 * each view its declared type, and reset sets both fields back to null.
 */
package com.dralanex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class LoanMoreDetailAdapter$ViewHolder$$ViewInjector<T extends LoanMoreDetailAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.loan_detail_content_text, "field 'loan_detail_content_text'");
    target.loan_detail_content_text = finder.castView(view, R.id.loan_detail_content_text, "field 'loan_detail_content_text'");
    view = (View) finder.findRequiredView(source, R.id.loan_details_type, "field 'loan_details_type'");
    target.loan_details_type = finder.castView(view, R.id.loan_details_type, "field 'loan_details_type'");
  }

  @Override public void reset(T target) {
    target.loan_detail_content_text = null;
    target.loan_details_type = null;
  }
}
