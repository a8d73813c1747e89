/*
 * Binds the cash-coupon screen's views and clicks for ButterKnife. inject looks up four views in
 * the source by id, casts each to its field's type and stores it on the target, then routes clicks
 * on the back button and the right text button to backToLastActivity. reset clears the same four
 * fields.
 */
package com.dralanex.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;
import com.dralanex.widgets.CategoryTabStrip;

public class RepresentCashActivity$$ViewInjector<T extends RepresentCashActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids makes
     * ButterKnife throw with the quoted description instead of leaving the field null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        view = finder.findRequiredView(source, R.id.represent_cash_ticket_strip, "field 'strip'");
        target.strip = finder.castView(view, R.id.represent_cash_ticket_strip, "field 'strip'");
        view = finder.findRequiredView(source, R.id.represent_cash_ticket_container, "field 'ticket_container'");
        target.ticket_container = finder.castView(view, R.id.represent_cash_ticket_container, "field 'ticket_container'");
        // This one view is used twice: it is stored as ticket_instruction and also gets a
        // listener, so a tap reaches backToLastActivity with this view, whose id selects the
        // instruction branch.
        view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'backToLastActivity'");
        target.ticket_instruction = finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.backToLastActivity(p0);
            }
        });
        // The back view is never stored in a field; it only gets a listener.
        view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.backToLastActivity(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void reset(T target) {
        target.current_activity_name = null;
        target.strip = null;
        target.ticket_container = null;
        target.ticket_instruction = null;
    }
}
