/*
 * Binds the certification screen's title and phone-number field into the activity, and routes
 * back-view clicks to its click method through a DebouncingOnClickListener. Each lookup throws if
 * the id is missing from the layout. reset nulls both fields; the back view has no field to clear.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class CertificationPhoneActivity$$ViewInjector<T extends CertificationPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // Cast to EditText, the type the activity declares for this field.
    view = finder.findRequiredView(source, R.id.certification_phone_num, "field 'certificationPhoneNum'");
    target.certificationPhoneNum = finder.castView(view, R.id.certification_phone_num, "field 'certificationPhoneNum'");
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.certificationPhoneNum = null;
  }
}
