/*
 * Generated ButterKnife binding for the interest-coupon screen. inject finds the title, tab strip,
 * pager and right text button by id, casts each and assigns it to the target's field. Clicks on
 * the right text button and the back button both go to backToLastActivity, and reset nulls the
 * four fields.
 */
package com.dralanex.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;
import com.dralanex.widgets.CategoryTabStrip;

public class RepresentInterestActivity$$ViewInjector<T extends RepresentInterestActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws, naming the quoted field or method, if the layout lacks the id.
     * Binding therefore fails at inject time, not later.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        view = finder.findRequiredView(source, R.id.represent_interest_ticket_strip, "field 'strip'");
        target.strip = finder.castView(view, R.id.represent_interest_ticket_strip, "field 'strip'");
        view = finder.findRequiredView(source, R.id.represent_interest_ticket_container, "field 'ticket_container'");
        target.ticket_container = finder.castView(view, R.id.represent_interest_ticket_container, "field 'ticket_container'");
        // The right text button is both a field and a click source; its id is what
        // backToLastActivity checks to open the instruction screen.
        view = finder.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'backToLastActivity'");
        target.ticket_instruction = finder.castView(view, R.id.right_text_button, "field 'ticket_instruction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.backToLastActivity(p0);
            }
        });
        // No field holds the back view; it only receives a listener.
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
     * The listeners set in inject are not removed here; only the fields are cleared.
     */
    @Override public void reset(T target) {
        target.current_activity_name = null;
        target.strip = null;
        target.ticket_container = null;
        target.ticket_instruction = null;
    }
}
