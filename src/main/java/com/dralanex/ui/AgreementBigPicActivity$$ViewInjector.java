/*
 * Binds the enlarged-image screen's page-count label and pager into the activity's fields. reset
 * sets both fields back to null.
 */
package com.dralanex.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;

public class AgreementBigPicActivity$$ViewInjector<T extends AgreementBigPicActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.agreement_current_page, "field 'agreementCurrentPage'");
    target.agreementCurrentPage = finder.castView(view, R.id.agreement_current_page, "field 'agreementCurrentPage'");
    view = finder.findRequiredView(source, R.id.agreement_container, "field 'agreementContainer'");
    target.agreementContainer = finder.castView(view, R.id.agreement_container, "field 'agreementContainer'");
  }

  @Override public void reset(T target) {
    target.agreementCurrentPage = null;
    target.agreementContainer = null;
  }
}
