/*
 * Binds the views of AddJDPayCardActivity. inject looks up ten required ids in source and casts
 * nine of them into the activity's fields. It attaches a debouncing click listener to five views
 * (next, limit notes, popup-tips icon, clear button and back), and each of these listeners calls
 * the activity's click method. reset nulls the nine fields again. The activity triggers this
 * through ButterKnife.inject(this) after setContentView, because the lookup needs the inflated
 * layout.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class AddJDPayCardActivity$$ViewInjector<T extends AddJDPayCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and castView converts the view to the
    // field's declared type; the quoted text names the member in any resulting error.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.add_jd_pay_username, "field 'addJDPayUsername'");
    target.addJDPayUsername = finder.castView(view, R.id.add_jd_pay_username, "field 'addJDPayUsername'");
    view = finder.findRequiredView(source, R.id.add_jd_pay_card_num, "field 'addJDPayCardNum'");
    target.addJDPayCardNum = finder.castView(view, R.id.add_jd_pay_card_num, "field 'addJDPayCardNum'");
    view = finder.findRequiredView(source, R.id.add_jd_pay_next, "field 'addJDPayNext' and method 'click'");
    target.addJDPayNext = finder.castView(view, R.id.add_jd_pay_next, "field 'addJDPayNext'");
    // DebouncingOnClickListener ignores clicks that arrive while a previous one is still pending,
    // so a quick double tap on next reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_jd_pay_limit_instrument, "field 'addJDPayLimitInstrument' and method 'click'");
    target.addJDPayLimitInstrument = finder.castView(view, R.id.add_jd_pay_limit_instrument, "field 'addJDPayLimitInstrument'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_jd_pay_popup_dialog_tips, "field 'addJdPayPopupDialogTips' and method 'click'");
    target.addJdPayPopupDialogTips = finder.castView(view, R.id.add_jd_pay_popup_dialog_tips, "field 'addJdPayPopupDialogTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_jd_pay_card_tips_text, "field 'addJdPayCardTipsText'");
    target.addJdPayCardTipsText = finder.castView(view, R.id.add_jd_pay_card_tips_text, "field 'addJdPayCardTipsText'");
    view = finder.findRequiredView(source, R.id.add_jd_pay_card_tips, "field 'addJdPayCardTips'");
    target.addJdPayCardTips = finder.castView(view, R.id.add_jd_pay_card_tips, "field 'addJdPayCardTips'");
    // The clear button is both stored and given a listener, since the activity toggles its
    // visibility and also reacts to taps on it.
    view = finder.findRequiredView(source, R.id.add_jd_pay_clear_bank_no, "field 'add_jd_pay_clear_bank_no' and method 'click'");
    target.add_jd_pay_clear_bank_no = finder.castView(view, R.id.add_jd_pay_clear_bank_no, "field 'add_jd_pay_clear_bank_no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back is bound only for its listener and has no field.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.addJDPayUsername = null;
    target.addJDPayCardNum = null;
    target.addJDPayNext = null;
    target.addJDPayLimitInstrument = null;
    target.addJdPayPopupDialogTips = null;
    target.addJdPayCardTipsText = null;
    target.addJdPayCardTips = null;
    target.add_jd_pay_clear_bank_no = null;
  }
}
