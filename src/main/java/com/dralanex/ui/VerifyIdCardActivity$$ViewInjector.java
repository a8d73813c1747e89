/*
 * Binds VerifyIdCardActivity's views through ButterKnife's Finder. Six views are stored on the
 * target, and the card-number field forwards text changes to onTextChanged. The clear button,
 * next-step button and back view all send clicks to click. reset nulls the stored fields only.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class VerifyIdCardActivity$$ViewInjector<T extends com.dralanex.ui.VerifyIdCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description if the id is missing, and castView
    // fails the same way if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.verify_idcard_name, "field 'verifyIdcardName'");
    target.verifyIdcardName = finder.castView(view, R.id.verify_idcard_name, "field 'verifyIdcardName'");
    view = finder.findRequiredView(source, R.id.verify_idcard_card_num, "field 'verifyIdcardCardNum' and method 'onTextChanged'");
    target.verifyIdcardCardNum = finder.castView(view, R.id.verify_idcard_card_num, "field 'verifyIdcardCardNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.verify_idcard_clear_card_num, "field 'verifyIdcardClearCardNum' and method 'click'");
    target.verifyIdcardClearCardNum = finder.castView(view, R.id.verify_idcard_clear_card_num, "field 'verifyIdcardClearCardNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verify_idcard_next_step, "field 'verifyIdcardNextStep' and method 'click'");
    target.verifyIdcardNextStep = finder.castView(view, R.id.verify_idcard_next_step, "field 'verifyIdcardNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verify_idcard_layout, "field 'verifyIdcardLayout'");
    target.verifyIdcardLayout = view;
    // The back view is found only to attach a listener and is not kept, which is why reset does
    // not touch it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Listeners attached in inject stay on the views after reset; only the target's references are
   * dropped.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.verifyIdcardName = null;
    target.verifyIdcardCardNum = null;
    target.verifyIdcardClearCardNum = null;
    target.verifyIdcardNextStep = null;
    target.verifyIdcardLayout = null;
  }
}
