/*
 * Binds MyBankCardActivity's view fields and click handling to views found under the given source.
 * inject looks up each id, casts it to the field's declared type, stores it on the target, and
 * hooks four ids to target.click through debouncing listeners. reset clears the ten view fields
 * again. inject must run after the layout is in place, because every lookup here is a required
 * one.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class MyBankCardActivity$$ViewInjector<T extends MyBankCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field or method
    // that needed it. castView then casts the view to the field's type, so a layout view of
    // another type also fails here.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    // One view serves both as the ticket_instruction field and as a click source, so a single
    // lookup feeds the field and the listener below.
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
    // Each listener passes the tapped view to target.click, which tells the sources apart by id.
    // The debouncing base class drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_bank_card_activity_card_name, "field 'my_bank_card_activity_card_name'");
    target.my_bank_card_activity_card_name = finder.castView(view, R.id.my_bank_card_activity_card_name, "field 'my_bank_card_activity_card_name'");
    view = finder.findRequiredView(source, R.id.my_bank_card_activity_card_desc, "field 'my_bank_card_activity_card_desc'");
    target.my_bank_card_activity_card_desc = finder.castView(view, R.id.my_bank_card_activity_card_desc, "field 'my_bank_card_activity_card_desc'");
    view = finder.findRequiredView(source, R.id.my_bank_card_quick_pay_pic, "field 'my_bank_card_quick_pay_pic'");
    target.my_bank_card_quick_pay_pic = finder.castView(view, R.id.my_bank_card_quick_pay_pic, "field 'my_bank_card_quick_pay_pic'");
    view = finder.findRequiredView(source, R.id.my_bank_card_pic, "field 'my_bank_card_pic'");
    target.my_bank_card_pic = finder.castView(view, R.id.my_bank_card_pic, "field 'my_bank_card_pic'");
    view = finder.findRequiredView(source, R.id.my_bank_card_layout, "field 'my_bank_card_layout'");
    // Stored without castView because the field is a plain View.
    target.my_bank_card_layout = view;
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    // back and my_bank_card_change_card are bound only for clicks and no field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_bank_card_change_card, "method 'click'");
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
    target.ticket_instruction = null;
    target.my_bank_card_activity_card_name = null;
    target.my_bank_card_activity_card_desc = null;
    target.my_bank_card_quick_pay_pic = null;
    target.my_bank_card_pic = null;
    target.my_bank_card_layout = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
  }
}
