/*
 * Binds the safety-verification screen's views and listeners onto a target activity. inject looks
 * up each view by resource id through the Finder, casts it into the target's field, and attaches a
 * text watcher or debounced click listener that forwards to the target's onTextChanged or click.
 * reset later nulls the same fields. Every lookup is required, so a missing id fails injection
 * instead of leaving a null field. The layout must therefore already be set on source before
 * inject runs.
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

public class SafetyVerificationActivity$$ViewInjector<T extends SafetyVerificationActivity>
		implements ButterKnife.Injector<T> {

	/**
	 * The description string passed with each lookup names the field or method it serves, and
	 * ButterKnife puts it in the error raised when the view is absent or has the wrong type.
	 */
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
		target.current_activity_name = finder.castView(view,
				R.id.current_activity_name, "field 'current_activity_name'");
		view = finder.findRequiredView(source, R.id.safety_verification_phone, "field 'safetyVerificationPhone'");
		target.safetyVerificationPhone = finder.castView(view,
				R.id.safety_verification_phone, "field 'safetyVerificationPhone'");
		view = finder
				.findRequiredView(
						source,
						R.id.safety_verification_auth_code,
						"field 'safetyVerificationAuthCode' and method 'onTextChanged'");
		target.safetyVerificationAuthCode = finder
				.castView(
						view,
						R.id.safety_verification_auth_code,
						"field 'safetyVerificationAuthCode'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			// Only this phase forwards to the activity. The before and after callbacks stay empty
			// because only onTextChanged is bound.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				target.onTextChanged(s, start, before, count);
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		view = finder
				.findRequiredView(source,
						R.id.safety_verification_clear_auth_code,
						"field 'safetyVerificationClearAuthCode' and method 'click'");
		target.safetyVerificationClearAuthCode = finder
				.castView(
						view,
						R.id.safety_verification_clear_auth_code,
						"field 'safetyVerificationClearAuthCode'");
		// ButterKnife's debouncing listener drops a click that arrives before the previous one has
		// been handled, so a quick double tap does not call click twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = finder
				.findRequiredView(source,
						R.id.safety_verification_get_auth_code,
						"field 'safetyVerificationGetAuthCode' and method 'click'");
		target.safetyVerificationGetAuthCode = finder
				.castView(
						view,
						R.id.safety_verification_get_auth_code,
						"field 'safetyVerificationGetAuthCode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = finder
				.findRequiredView(source, R.id.safety_verification_next,
						"field 'safetyVerificationNext' and method 'click'");
		target.safetyVerificationNext = finder.castView(view,
				R.id.safety_verification_next, "field 'safetyVerificationNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// This field is declared as a plain View, so the found view is stored without a cast.
		view = finder.findRequiredView(source, R.id.safety_verification_layout, "field 'safetyVerificationLayout'");
		target.safetyVerificationLayout = view;
		// Back has only a method binding and no field, so it is neither cast here nor cleared in
		// reset.
		view = finder.findRequiredView(source, R.id.back, "method 'click'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	/**
	 * Clears the seven view fields so the target holds no view references. The listeners stay
	 * attached to the views themselves.
	 */
	public void reset(T target) {
		target.current_activity_name = null;
		target.safetyVerificationPhone = null;
		target.safetyVerificationAuthCode = null;
		target.safetyVerificationClearAuthCode = null;
		target.safetyVerificationGetAuthCode = null;
		target.safetyVerificationNext = null;
		target.safetyVerificationLayout = null;
	}
}
