/*
 * Binds the activity's layout views to its fields and connects their listeners, as ButterKnife's
 * injector for SafetyVerifyActivity. inject looks up each required view in source through the
 * Finder, casts it to the field's type and stores it on target. It then attaches a TextWatcher
 * that forwards onTextChanged to target.onTextChanged, or a debounced click listener that forwards
 * to target.click. reset later nulls the same fields. It does not detach the listeners added by
 * inject, so they stay on their views.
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
 * Generic over T, so one injector serves SafetyVerifyActivity and any subclass. It writes the
 * activity's package-private fields directly, so it has to stay in the activity's package.
 */
public class SafetyVerifyActivity$$ViewInjector<T extends SafetyVerifyActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, so every view listed here must exist
   * in the inflated layout. The quoted descriptions only feed those error messages.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    // app_title is declared as a plain View, so the found view is stored without castView.
    target.app_title = view;
    // The description names both the field and onTextChanged because this one view backs the field
    // and also gets the watcher below.
    view = finder.findRequiredView(source, R.id.safety_phone_num, "field 'safetyPhoneNum' and method 'onTextChanged'");
    target.safetyPhoneNum = (EditText) finder.castView(view, R.id.safety_phone_num, "field 'safetyPhoneNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s,
        int start,
        int before,
        int count
      ) {
        // Only this callback is forwarded. target.onTextChanged gets the raw text and decides from
        // focus which field's icon to toggle.
        target.onTextChanged(s, start, before, count);
      }

      // Left empty because only onTextChanged is bound.
      @Override public void beforeTextChanged(
        CharSequence s,
        int start,
        int count,
        int after
      ) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.safety_clear_phone, "field 'safetyClearPhone'");
    target.safetyClearPhone = (ImageView) finder.castView(view, R.id.safety_clear_phone, "field 'safetyClearPhone'");
    view = finder.findRequiredView(source, R.id.safety_name, "field 'safetyName' and method 'onTextChanged'");
    target.safetyName = (EditText) finder.castView(view, R.id.safety_name, "field 'safetyName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s,
        int start,
        int before,
        int count
      ) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(
        CharSequence s,
        int start,
        int count,
        int after
      ) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.safety_clear_name, "field 'safetyClearName'");
    target.safetyClearName = (ImageView) finder.castView(view, R.id.safety_clear_name, "field 'safetyClearName'");
    view = finder.findRequiredView(source, R.id.safety_idcard, "field 'safetyIdcard' and method 'onTextChanged'");
    target.safetyIdcard = (EditText) finder.castView(view, R.id.safety_idcard, "field 'safetyIdcard'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s,
        int start,
        int before,
        int count
      ) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(
        CharSequence s,
        int start,
        int count,
        int after
      ) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.safety_clear_idcard, "field 'safetyClearIdcard' and method 'click'");
    target.safetyClearIdcard = (ImageView) finder.castView(view, R.id.safety_clear_idcard, "field 'safetyClearIdcard'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a burst of
    // taps reaches target.click once. The clicked view is passed on so that click can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety_auth_code, "field 'safetyAuthCode' and method 'onTextChanged'");
    target.safetyAuthCode = (EditText) finder.castView(view, R.id.safety_auth_code, "field 'safetyAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence s,
        int start,
        int before,
        int count
      ) {
        target.onTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(
        CharSequence s,
        int start,
        int count,
        int after
      ) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.safety_clear_auth_code, "field 'safetyClearAuthCode' and method 'click'");
    target.safetyClearAuthCode = (ImageView) finder.castView(view, R.id.safety_clear_auth_code, "field 'safetyClearAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety_get_auth_code, "field 'safetyGetAuthCode' and method 'click'");
    target.safetyGetAuthCode = (TextView) finder.castView(view, R.id.safety_get_auth_code, "field 'safetyGetAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety_next_step, "field 'safetyNextStep' and method 'click'");
    target.safetyNextStep = (Button) finder.castView(view, R.id.safety_next_step, "field 'safetyNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety_content, "field 'safetyContent'");
    // safetyContent is a plain View like app_title, so it needs no cast.
    target.safetyContent = view;
    view = finder.findRequiredView(source, R.id.verify_id_card_tips, "field 'verify_id_card_tips'");
    target.verify_id_card_tips = (TextView) finder.castView(view, R.id.verify_id_card_tips, "field 'verify_id_card_tips'");
    // The back button is bound only to click and has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears every injected field so the target no longer holds view references. Call it only after
   * inject, since it assumes the same target.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.app_title = null;
    target.safetyPhoneNum = null;
    target.safetyClearPhone = null;
    target.safetyName = null;
    target.safetyClearName = null;
    target.safetyIdcard = null;
    target.safetyClearIdcard = null;
    target.safetyAuthCode = null;
    target.safetyClearAuthCode = null;
    target.safetyGetAuthCode = null;
    target.safetyNextStep = null;
    target.safetyContent = null;
    target.verify_id_card_tips = null;
  }
}
