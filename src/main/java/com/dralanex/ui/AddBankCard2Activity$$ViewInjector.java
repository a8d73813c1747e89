/*
 * Binds the views of AddBankCard2Activity after its layout is set. It looks up each required id in
 * source and stores the view in the activity's matching field. Clicks on the bank picker, back and
 * next views are all routed to the activity's single click method, which tells them apart by id.
 * reset clears the stored fields again.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class AddBankCard2Activity$$ViewInjector<T extends AddBankCard2Activity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so every id here must exist in
    // the inflated layout; the quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.own_which_bank, "field 'own_which_bank' and method 'click'");
    // own_which_bank is declared as a plain View, so it is stored without a cast.
    target.own_which_bank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card2_input_name, "field 'add_bank_card2_input_name'");
    target.add_bank_card2_input_name = finder.castView(view, R.id.add_bank_card2_input_name, "field 'add_bank_card2_input_name'");
    view = finder.findRequiredView(source, R.id.add_bank_card2_id_card_num, "field 'add_bank_card2_id_card_num'");
    target.add_bank_card2_id_card_num = finder.castView(view, R.id.add_bank_card2_id_card_num, "field 'add_bank_card2_id_card_num'");
    // back has no field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.own_which_bank = null;
    target.add_bank_card2_input_name = null;
    target.add_bank_card2_id_card_num = null;
  }
}
