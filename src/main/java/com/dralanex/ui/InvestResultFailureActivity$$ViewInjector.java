/*
 * Binds the investment failure screen's views to the activity's fields and sends the back,
 * confirm, phone icon and phone number clicks to the single click method, which branches on view
 * id. The phone icon and the number text are both kept in fields and get listeners, while back and
 * confirm only get listeners. reset nulls the six stored fields again.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class InvestResultFailureActivity$$ViewInjector<T extends InvestResultFailureActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        // One lookup serves both a field and a listener, so the description names both. The view
        // with id right_image_button is stored under the name make_a_phone_pic.
        view = finder.findRequiredView(source, R.id.right_image_button, "field 'make_a_phone_pic' and method 'click'");
        target.make_a_phone_pic = finder.castView(view, R.id.right_image_button, "field 'make_a_phone_pic'");
        // DebouncingOnClickListener collapses rapid repeat taps, so one double tap does not open
        // the call dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invest_failure_reason, "field 'invest_failure_reason'");
        target.invest_failure_reason = finder.castView(view, R.id.invest_failure_reason, "field 'invest_failure_reason'");
        view = finder.findRequiredView(source, R.id.invest_failure_reason1, "field 'invest_failure_reason1'");
        target.invest_failure_reason1 = finder.castView(view, R.id.invest_failure_reason1, "field 'invest_failure_reason1'");
        view = finder.findRequiredView(source, R.id.invest_failure_reason2, "field 'invest_failure_reason2'");
        target.invest_failure_reason2 = finder.castView(view, R.id.invest_failure_reason2, "field 'invest_failure_reason2'");
        view = finder.findRequiredView(source, R.id.service_phone_num, "field 'service_phone_num' and method 'click'");
        target.service_phone_num = finder.castView(view, R.id.service_phone_num, "field 'service_phone_num'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // back is not kept in a field; click handles it by id and finishes the activity.
        view = finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invest_failure_activity_confirm_button, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * The listeners stay on their views; only the field references are dropped.
     */
    @Override
    public void reset(T target) {
        target.current_activity_name = null;
        target.make_a_phone_pic = null;
        target.invest_failure_reason = null;
        target.invest_failure_reason1 = null;
        target.invest_failure_reason2 = null;
        target.service_phone_num = null;
    }
}
