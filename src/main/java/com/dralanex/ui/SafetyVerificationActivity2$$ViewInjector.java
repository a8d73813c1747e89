/*
 * Binds the views of the phone and SMS code verification screen to SafetyVerificationActivity2 and
 * sends their events to it. inject looks up each view by id in source, stores it in the target's
 * field, and attaches listeners. Both text fields forward edits to target.onTextChanged. The two
 * clear icons, the get-code button, the next button and back forward clicks to target.click. reset
 * later drops the field references, and inject must run before the target reads any of these
 * fields.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class SafetyVerificationActivity2$$ViewInjector<T extends SafetyVerificationActivity2> implements ButterKnife.Injector<T> {
  /**
   * Each view is fetched, cast to the field's type and wired before the next id is handled; the
   * one local view variable is reused, so each listener goes onto the view just looked up.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field or method in that error.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.safety_verification_phone_2, "field 'safetyVerificationPhone' and method 'onTextChanged'");
    target.safetyVerificationPhone = finder.castView(view, R.id.safety_verification_phone_2, "field 'safetyVerificationPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The code field shares the same target.onTextChanged as the phone field, so that method
    // checks focus to tell which field changed.
    view = finder.findRequiredView(source, R.id.safety_verification_auth_code, "field 'safetyVerificationAuthCode' and method 'onTextChanged'");
    target.safetyVerificationAuthCode = finder.castView(view, R.id.safety_verification_auth_code, "field 'safetyVerificationAuthCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.safety_verification_clear_auth_code, "field 'safetyVerificationClearAuthCode' and method 'click'");
    target.safetyVerificationClearAuthCode = finder.castView(view, R.id.safety_verification_clear_auth_code, "field 'safetyVerificationClearAuthCode'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety_verification_get_auth_code, "field 'safetyVerificationGetAuthCode' and method 'click'");
    target.safetyVerificationGetAuthCode = finder.castView(view, R.id.safety_verification_get_auth_code, "field 'safetyVerificationGetAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safety_verification_next, "field 'safetyVerificationNext' and method 'click'");
    target.safetyVerificationNext = finder.castView(view, R.id.safety_verification_next, "field 'safetyVerificationNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The layout is kept as a plain View, so no cast is needed and no listener is attached.
    view = finder.findRequiredView(source, R.id.safety_verification_layout, "field 'safetyVerificationLayout'");
    target.safetyVerificationLayout = view;
    view = finder.findRequiredView(source, R.id.safety_verification_clear_phone, "field 'safetyVerificationClearPhone' and method 'click'");
    target.safetyVerificationClearPhone = finder.castView(view, R.id.safety_verification_clear_phone, "field 'safetyVerificationClearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // Back has no field on the target; only its click is wired.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the stored view references only; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.safetyVerificationPhone = null;
    target.safetyVerificationAuthCode = null;
    target.safetyVerificationClearAuthCode = null;
    target.safetyVerificationGetAuthCode = null;
    target.safetyVerificationNext = null;
    target.safetyVerificationLayout = null;
    target.safetyVerificationClearPhone = null;
  }
}
