/*
 * Wires the views of the account-opening screen to a FundTrusAccountOpen instance. inject looks up
 * each required view by id in source, stores it in the matching target field, and attaches
 * listeners that forward events back to the target. reset clears the same fields. Both text inputs
 * report to one shared onTextChanged, and the four clickable views, back included, all report to
 * one click method that switches on view id.
 */
package com.dralanex.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class FundTrusAccountOpen$$ViewInjector<T extends com.dralanex.ui.FundTrusAccountOpen>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so inject fails if the layout behind source lacks any of
     * these ids; the description string names the field or method in that failure. target is final
     * so the anonymous listeners can capture it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.account_open_layout, "field 'account_open_layout'");
        target.account_open_layout = view;
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        view = finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
        target.app_title = view;
        view = finder.findRequiredView(source, R.id.account_open_name, "field 'accountOpenName' and method 'onTextChanged'");
        target.accountOpenName = finder.castView(view, R.id.account_open_name, "field 'accountOpenName'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        // The ID number field forwards to the same target method as the name field, so the target
        // must tell the two apart itself.
        view = finder.findRequiredView(source, R.id.account_open_idcard_num, "field 'accountOpenIdcardNum' and method 'onTextChanged'");
        target.accountOpenIdcardNum = finder.castView(view, R.id.account_open_idcard_num, "field 'accountOpenIdcardNum'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source, R.id.account_open_next_step, "field 'accountOpenNextStep' and method 'click'");
        target.accountOpenNextStep = finder.castView(view, R.id.account_open_next_step, "field 'accountOpenNextStep'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a double tap on the next button reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.account_open_clear_name, "field 'account_open_clear_name' and method 'click'");
        target.account_open_clear_name = finder.castView(view, R.id.account_open_clear_name, "field 'account_open_clear_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.account_open_clear_idcard, "field 'account_open_clear_idcard' and method 'click'");
        target.account_open_clear_idcard = finder.castView(view, R.id.account_open_clear_idcard, "field 'account_open_clear_idcard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
        // The back view has no field, so it only gets a listener, and nothing for it appears in
        // reset.
        view = finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Nulls the eight stored view references; the listeners set in inject stay attached to the
     * views themselves.
     */
    @Override public void reset(T target) {
        target.account_open_layout = null;
        target.current_activity_name = null;
        target.app_title = null;
        target.accountOpenName = null;
        target.accountOpenIdcardNum = null;
        target.accountOpenNextStep = null;
        target.account_open_clear_name = null;
        target.account_open_clear_idcard = null;
    }
}
