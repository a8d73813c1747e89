/*
 * Binds the three instruction text views and the title view of the cash-offset voucher help
 * screen, and wires the back view to backToLastActivity. The back view is looked up only to attach
 * its listener and is not stored, so reset clears just the four fields that inject set.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class OffsetCashInstructActivity$$ViewInjector<T extends OffsetCashInstructActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offset_cash_instruct_2, "field 'offset_cash_instruct_2'");
    target.offset_cash_instruct_2 = finder.castView(view, R.id.offset_cash_instruct_2, "field 'offset_cash_instruct_2'");
    // The id and the field name both keep the trailing underscore; renaming one side requires the
    // other to match.
    view = finder.findRequiredView(source, R.id.offset_cash_instruct_, "field 'offset_cash_instruct_'");
    target.offset_cash_instruct_ = finder.castView(view, R.id.offset_cash_instruct_, "field 'offset_cash_instruct_'");
    view = finder.findRequiredView(source, R.id.offset_cash_instruct_4, "field 'offset_cash_instruct_4'");
    target.offset_cash_instruct_4 = finder.castView(view, R.id.offset_cash_instruct_4, "field 'offset_cash_instruct_4'");
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // back is required even though no field holds it, so a layout without it fails injection.
    view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    // Because the listener is debounced, a second tap that arrives before the first is handled
    // does not call backToLastActivity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.offset_cash_instruct_2 = null;
    target.offset_cash_instruct_ = null;
    target.offset_cash_instruct_4 = null;
    target.current_activity_name = null;
  }
}
