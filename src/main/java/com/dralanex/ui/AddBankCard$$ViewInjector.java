/*
 * Binds the add-bank-card screen's views to the activity's fields and routes their events into it.
 * inject looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. Six text fields get a watcher that forwards changes to target.onTextChanged, and eleven
 * clickable views forward clicks to target.click. reset later clears the stored references. inject
 * must run after the layout is set, because every lookup is required and fails when an id is
 * absent from the source.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * Typed on the activity class, so a target's fields and its click and onTextChanged methods can be
 * reached directly without reflection.
 */
public class AddBankCard$$ViewInjector<T extends com.dralanex.ui.AddBankCard> implements ButterKnife.Injector<T> {
  /**
   * Reuses one local view variable for every lookup, so each listener is attached to the view
   * fetched just before it, never to a later one.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws when the id is not found; the quoted description
    // names the field or method that needed it and becomes part of that error message.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    // castView casts to the target field's declared type, here a TextView, and reports the same
    // description if the view is of another class.
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // Declared as a plain View on the target, so no cast is needed and the found view is assigned
    // as it is.
    target.app_title = view;
    view = finder.findRequiredView(source, R.id.add_bank_card_name, "field 'addBankCardName' and method 'onTextChanged'");
    // The description names both the field and the text-change method, because this one lookup
    // serves both bindings.
    target.addBankCardName = finder.castView(view, R.id.add_bank_card_name, "field 'addBankCardName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is forwarded; the target receives the same four arguments the platform
      // passes, unchanged.
      @Override public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count) {
        // The same target method serves every watched field, so the target must work out for
        // itself which field changed.
        target.onTextChanged(s, start, before, count);
      }
      // Left empty because TextWatcher requires all three callbacks, but the target only listens
      // for onTextChanged.
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    // Same pattern as the name field: store the field, then forward text changes to the shared
    // handler.
    view = finder.findRequiredView(source, R.id.add_bank_card_idcard_num, "field 'addBankCardIdcardNum' and method 'onTextChanged'");
    target.addBankCardIdcardNum = finder.castView(view, R.id.add_bank_card_idcard_num, "field 'addBankCardIdcardNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_phone_num, "field 'addBankCardPhoneNum' and method 'onTextChanged'");
    target.addBankCardPhoneNum = finder.castView(view, R.id.add_bank_card_phone_num, "field 'addBankCardPhoneNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_card_id, "field 'addBankCardCardId' and method 'onTextChanged'");
    target.addBankCardCardId = finder.castView(view, R.id.add_bank_card_card_id, "field 'addBankCardCardId'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    // Province and city are EditTexts that act as click targets; the taps open a picker instead of
    // typing.
    view = finder.findRequiredView(source, R.id.add_bank_card_province, "field 'add_bank_card_province' and method 'click'");
    target.add_bank_card_province = finder.castView(view, R.id.add_bank_card_province, "field 'add_bank_card_province'");
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, and only the clicks it lets through reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        // Every click binding in this method calls the same target.click, which branches on the
        // clicked view's id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_city, "field 'add_bank_card_city' and method 'click'");
    target.add_bank_card_city = finder.castView(view, R.id.add_bank_card_city, "field 'add_bank_card_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    // The auth-code field shares the text-change forwarding used by the other input fields.
    view = finder.findRequiredView(source, R.id.add_bank_card_auth_code, "field 'addBankCardAuthCode' and method 'onTextChanged'");
    target.addBankCardAuthCode = finder.castView(view, R.id.add_bank_card_auth_code, "field 'addBankCardAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    // The get-code control is a TextView that is clicked; the target also rewrites its text during
    // a countdown.
    view = finder.findRequiredView(source, R.id.add_bank_card_get_authcode, "field 'add_bank_card_get_authcode' and method 'click'");
    target.add_bank_card_get_authcode = finder.castView(view, R.id.add_bank_card_get_authcode, "field 'add_bank_card_get_authcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_pay_password, "field 'addBankCardPayPassword' and method 'onTextChanged'");
    target.addBankCardPayPassword = finder.castView(view, R.id.add_bank_card_pay_password, "field 'addBankCardPayPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence s,
          int start,
          int before,
          int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable editable) {
      }
    });
    // The layout, keyboard placeholder and inner container are stored as plain Views with no
    // listener.
    view = finder.findRequiredView(source, R.id.add_bank_card_layout, "field 'add_bank_card_layout'");
    target.add_bank_card_layout = view;
    view = finder.findRequiredView(source, R.id.key_board_perch_layout, "field 'key_board_perch_layout'");
    target.key_board_perch_layout = view;
    view = finder.findRequiredView(source, R.id.add_bank_card_scrollview, "field 'add_bank_card_scrollview'");
    target.add_bank_card_scrollview = finder.castView(view, R.id.add_bank_card_scrollview, "field 'add_bank_card_scrollview'");
    view = finder.findRequiredView(source, R.id.add_bank_card_inner, "field 'add_bank_card_inner'");
    target.add_bank_card_inner = view;
    // The name and id-card clear icons are bound as fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.add_bank_card_clear_name, "field 'add_bank_card_clear_name'");
    target.add_bank_card_clear_name = finder.castView(view, R.id.add_bank_card_clear_name, "field 'add_bank_card_clear_name'");
    view = finder.findRequiredView(source, R.id.add_bank_card_clear_idcard, "field 'add_bank_card_clear_idcard'");
    target.add_bank_card_clear_idcard = finder.castView(view, R.id.add_bank_card_clear_idcard, "field 'add_bank_card_clear_idcard'");
    // The clear icons for phone, card number, auth code and password are stored so the target can
    // show or hide them; each one is also clickable.
    view = finder.findRequiredView(source, R.id.add_bank_card_clear_phone, "field 'add_bank_card_clear_phone' and method 'click'");
    target.add_bank_card_clear_phone = finder.castView(view, R.id.add_bank_card_clear_phone, "field 'add_bank_card_clear_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_clear_bank_num, "field 'add_bank_card_clear_bank_num' and method 'click'");
    target.add_bank_card_clear_bank_num = finder.castView(view, R.id.add_bank_card_clear_bank_num, "field 'add_bank_card_clear_bank_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_clear_auth_code, "field 'add_bank_card_clear_auth_code' and method 'click'");
    target.add_bank_card_clear_auth_code = finder.castView(view, R.id.add_bank_card_clear_auth_code, "field 'add_bank_card_clear_auth_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_clear_password, "field 'add_bank_card_clear_password' and method 'click'");
    target.add_bank_card_clear_password = finder.castView(view, R.id.add_bank_card_clear_password, "field 'add_bank_card_clear_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_card_show_password, "field 'add_bank_card_show_password' and method 'click'");
    target.add_bank_card_show_password = finder.castView(view, R.id.add_bank_card_show_password, "field 'add_bank_card_show_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    // The bank row's container is stored without a listener; only the own_which_bank field inside
    // it is clickable.
    view = finder.findRequiredView(source, R.id.own_which_bank_layout, "field 'own_which_bank_layout'");
    target.own_which_bank_layout = view;
    view = finder.findRequiredView(source, R.id.own_which_bank, "field 'own_which_bank' and method 'click'");
    target.own_which_bank = finder.castView(view, R.id.own_which_bank, "field 'own_which_bank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    // The back control has no field on the target; it is looked up only to attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
    // The confirm button is bound the same way as back: a click listener only, no stored
    // reference.
    view = finder.findRequiredView(source, R.id.add_bank_card_confirm_button, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.click(p0);
      }
    });
  }
  /**
   * Sets every field that inject assigned back to null. It does not touch the listeners already
   * attached to the views, and it skips back and confirm because they have no field.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.app_title = null;
    target.addBankCardName = null;
    target.addBankCardIdcardNum = null;
    target.addBankCardPhoneNum = null;
    target.addBankCardCardId = null;
    target.add_bank_card_province = null;
    target.add_bank_card_city = null;
    target.addBankCardAuthCode = null;
    target.add_bank_card_get_authcode = null;
    target.addBankCardPayPassword = null;
    target.add_bank_card_layout = null;
    target.key_board_perch_layout = null;
    target.add_bank_card_scrollview = null;
    target.add_bank_card_inner = null;
    target.add_bank_card_clear_name = null;
    target.add_bank_card_clear_idcard = null;
    target.add_bank_card_clear_phone = null;
    target.add_bank_card_clear_bank_num = null;
    target.add_bank_card_clear_auth_code = null;
    target.add_bank_card_clear_password = null;
    target.add_bank_card_show_password = null;
    target.own_which_bank_layout = null;
    target.own_which_bank = null;
  }
}
