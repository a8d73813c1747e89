/*
 * Binds the views of SinaAddCardActivity's layout to its fields and routes their taps to its click
 * method. inject looks up each view by resource id through the finder, casts it into the matching
 * field, and gives five views (four bound fields plus the back view) a DebouncingOnClickListener
 * that forwards the tapped view to target.click, where the id picks the action. reset clears the
 * seven bound fields again.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class SinaAddCardActivity$$ViewInjector<T extends SinaAddCardActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup, so each listener is attached to the view
   * found just before it; findRequiredView fails, with the quoted description in its message, if
   * the layout lacks any of these ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.add_sina_pay_username, "field 'addSinaPayUsername'");
    target.addSinaPayUsername = finder.castView(view, R.id.add_sina_pay_username, "field 'addSinaPayUsername'");
    view = finder.findRequiredView(source, R.id.add_sina_pay_card_num, "field 'addSinaPayCardNum'");
    target.addSinaPayCardNum = finder.castView(view, R.id.add_sina_pay_card_num, "field 'addSinaPayCardNum'");
    view = finder.findRequiredView(source, R.id.add_sina_pay_next, "field 'addSinaPayNext' and method 'click'");
    target.addSinaPayNext = finder.castView(view, R.id.add_sina_pay_next, "field 'addSinaPayNext'");
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap on Next cannot
    // start two card checks at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_sina_pay_limit_instrument, "field 'addSinaPayLimitInstrument' and method 'click'");
    target.addSinaPayLimitInstrument = finder.castView(view, R.id.add_sina_pay_limit_instrument, "field 'addSinaPayLimitInstrument'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_sina_pay_popup_dialog_tips, "field 'addSinaPayPopupDialogTips' and method 'click'");
    target.addSinaPayPopupDialogTips = finder.castView(view, R.id.add_sina_pay_popup_dialog_tips, "field 'addSinaPayPopupDialogTips'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_sina_pay_clear_bank_no, "field 'add_sina_pay_clear_bank_no' and method 'click'");
    target.add_sina_pay_clear_bank_no = finder.castView(view, R.id.add_sina_pay_clear_bank_no, "field 'add_sina_pay_clear_bank_no'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // Back is only given a listener and no field, which is why reset has nothing to clear for it.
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

  /**
   * Only the field references are nulled; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.addSinaPayUsername = null;
    target.addSinaPayCardNum = null;
    target.addSinaPayNext = null;
    target.addSinaPayLimitInstrument = null;
    target.addSinaPayPopupDialogTips = null;
    target.add_sina_pay_clear_bank_no = null;
  }
}
