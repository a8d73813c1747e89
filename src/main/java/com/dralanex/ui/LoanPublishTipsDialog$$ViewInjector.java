/*
 * Wires the three TextView fields of LoanPublishTipsDialog to views in the given source, and
 * routes clicks on both buttons to its click method. reset clears those fields again. Each lookup
 * goes through findRequiredView, which fails with the quoted description if the id is absent.
 * castView reports the same description if the view has the wrong type.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class LoanPublishTipsDialog$$ViewInjector<T extends com.dralanex.ui.LoanPublishTipsDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loan_publish_content, "field 'loan_publish_content'");
    target.loan_publish_content = finder.castView(view, R.id.loan_publish_content, "field 'loan_publish_content'");
    view = finder.findRequiredView(source, R.id.loan_publish_negative_button, "field 'loan_publish_negative_button' and method 'click'");
    target.loan_publish_negative_button = finder.castView(view, R.id.loan_publish_negative_button, "field 'loan_publish_negative_button'");
    // DebouncingOnClickListener ignores a click that comes before an earlier one has been
    // re-enabled on the main thread, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loan_publish_positive_button, "field 'loan_publish_positive_button' and method 'click'");
    target.loan_publish_positive_button = finder.castView(view, R.id.loan_publish_positive_button, "field 'loan_publish_positive_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.loan_publish_content = null;
    target.loan_publish_negative_button = null;
    target.loan_publish_positive_button = null;
  }
}
