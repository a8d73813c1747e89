/*
 * Binds the confirm-card screen's views and listeners from its layout. inject looks up each
 * required view by resource id through the Finder, casts it into the matching field of the target,
 * and attaches text watchers and debounced click listeners. Those listeners forward to the
 * target's onTextChanged and click methods. reset later nulls the same view fields. inject has to
 * run before the target reads any of these fields. The description string given to
 * findRequiredView names the field or method that needed the view, so a missing id can be reported
 * against it.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * The type parameter accepts the activity or any subclass, so the same binder fills fields
 * declared on SinaAddCardConfirmActivity whatever concrete type is passed.
 */
public class SinaAddCardConfirmActivity$$ViewInjector<T extends SinaAddCardConfirmActivity> implements ButterKnife.Injector<T> {
  /**
   * Views are searched for in source; the single local view is reused for each lookup, so each
   * cast and listener must use it before the next findRequiredView overwrites it.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // app_title is declared as a plain View, so it is assigned directly with no castView step.
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_username, "field 'sinaAddCardConfirmUsername'");
    target.sinaAddCardConfirmUsername = finder.castView(view, R.id.sina_add_card_confirm_username, "field 'sinaAddCardConfirmUsername'");
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_id_card, "field 'sinaAddCardConfirmIdCard'");
    target.sinaAddCardConfirmIdCard = finder.castView(view, R.id.sina_add_card_confirm_id_card, "field 'sinaAddCardConfirmIdCard'");
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_card_num, "field 'sinaAddCardConfirmCardNum'");
    target.sinaAddCardConfirmCardNum = finder.castView(view, R.id.sina_add_card_confirm_card_num, "field 'sinaAddCardConfirmCardNum'");
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_bank_name, "field 'sinaAddCardConfirmBankName'");
    target.sinaAddCardConfirmBankName = finder.castView(view, R.id.sina_add_card_confirm_bank_name, "field 'sinaAddCardConfirmBankName'");
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_phone_num, "field 'sinaAddCardConfirmPhoneNum' and method 'onTextChanged'");
    target.sinaAddCardConfirmPhoneNum = finder.castView(view, R.id.sina_add_card_confirm_phone_num, "field 'sinaAddCardConfirmPhoneNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only this callback forwards to the target; beforeTextChanged and afterTextChanged are left
      // empty, so the target sees one call per text change with the changed range.
      public void onTextChanged(
          CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_clear_phone_num, "field 'sinaAddCardConfirmClearPhoneNum' and method 'click'");
    target.sinaAddCardConfirmClearPhoneNum = finder.castView(view, R.id.sina_add_card_confirm_clear_phone_num, "field 'sinaAddCardConfirmClearPhoneNum'");
    // The debounced listener may drop a second tap that arrives immediately after the first, so
    // target.click receives at most one of a rapid double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The auth code field forwards to the same target.onTextChanged as the phone field, so the
    // target cannot tell the source from the arguments; it relies on which field has focus.
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_auth_code, "field 'sinaAddCardConfirmAuthCode' and method 'onTextChanged'");
    target.sinaAddCardConfirmAuthCode = finder.castView(view, R.id.sina_add_card_confirm_auth_code, "field 'sinaAddCardConfirmAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(
          CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_clear_auth_code, "field 'sinaAddCardConfirmClearAuthCode' and method 'click'");
    target.sinaAddCardConfirmClearAuthCode = finder.castView(view, R.id.sina_add_card_confirm_clear_auth_code, "field 'sinaAddCardConfirmClearAuthCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_get_auth_code, "field 'sinaAddCardConfirmGetAuthCode' and method 'click'");
    target.sinaAddCardConfirmGetAuthCode = finder.castView(view, R.id.sina_add_card_confirm_get_auth_code, "field 'sinaAddCardConfirmGetAuthCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_confirm_button, "field 'sinaAddCardConfirmConfirmButton' and method 'click'");
    target.sinaAddCardConfirmConfirmButton = finder.castView(view, R.id.sina_add_card_confirm_confirm_button, "field 'sinaAddCardConfirmConfirmButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_content, "field 'sinaAddCardConfirmContent'");
    target.sinaAddCardConfirmContent = view;
    // The field name differs from the id, and the description string uses the field name, so an
    // error for this id is reported under recharge_confirm_1_select_province.
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_select_province, "field 'recharge_confirm_1_select_province' and method 'click'");
    target.recharge_confirm_1_select_province = finder.castView(view, R.id.sina_add_card_confirm_select_province, "field 'recharge_confirm_1_select_province'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sina_add_card_confirm_select_city, "field 'recharge_confirm_1_select_city' and method 'click'");
    target.recharge_confirm_1_select_city = finder.castView(view, R.id.sina_add_card_confirm_select_city, "field 'recharge_confirm_1_select_city'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The back view gets a click listener but no field, which is why reset has nothing to clear
    // for it.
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
   * Clears only the field references held by the target; listeners set in inject are not removed
   * from the views here.
   */
  public void reset(T target) {
    target.current_activity_name = null;
    target.app_title = null;
    target.sinaAddCardConfirmUsername = null;
    target.sinaAddCardConfirmIdCard = null;
    target.sinaAddCardConfirmCardNum = null;
    target.sinaAddCardConfirmBankName = null;
    target.sinaAddCardConfirmPhoneNum = null;
    target.sinaAddCardConfirmClearPhoneNum = null;
    target.sinaAddCardConfirmAuthCode = null;
    target.sinaAddCardConfirmClearAuthCode = null;
    target.sinaAddCardConfirmGetAuthCode = null;
    target.sinaAddCardConfirmConfirmButton = null;
    target.sinaAddCardConfirmContent = null;
    target.recharge_confirm_1_select_province = null;
    target.recharge_confirm_1_select_city = null;
  }
}
