/*
 * Binds the views of the investment confirmation layout to fields of the target activity and
 * attaches its click handlers, through the ButterKnife Injector contract. inject walks a fixed
 * list of ids and, for each one, finds the view in source through finder. Where the field is
 * narrower than View, it casts the view, then stores it on target. Seven of those views also get a
 * listener that forwards to target.click. reset later sets every field inject assigned back to
 * null, so inject must run before the activity reads any of these fields.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;
import com.dralanex.widgets.RushBuyCountDownTimerView;

/**
 * T is bounded by InvestInfoConfirmActivity, so this injector also accepts subclasses of the
 * activity, and every field write below compiles against the activity's package-private fields.
 */
public class InvestInfoConfirmActivity$$ViewInjector<T extends InvestInfoConfirmActivity>
        implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. A listener must therefore be attached before
        // the next lookup overwrites view, as is done after news_loan_agreement.
        View view =
                (View) finder.findRequiredView(source, R.id.current_activity_name,
                        "field 'current_activity_name'");
        // castView checks that the found view is assignable to the field's type and reports the
        // field description if it is not. A plain (TextView) cast on the result only compiles the
        // assignment.
        target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name,
                "field 'current_activity_name'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_invest_amount,
                        "field 'invest_info_confirm_invest_amount'");
        target.invest_info_confirm_invest_amount =
                (TextView) finder.castView(view, R.id.invest_info_confirm_invest_amount,
                        "field 'invest_info_confirm_invest_amount'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_income_until_deadline,
                        "field 'invest_info_confirm_income_until_deadline'");
        target.invest_info_confirm_income_until_deadline =
                (TextView) finder.castView(view, R.id.invest_info_confirm_income_until_deadline,
                        "field 'invest_info_confirm_income_until_deadline'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_use_ticket,
                        "field 'invest_info_confirm_use_ticket'");
        target.invest_info_confirm_use_ticket =
                (TextView) finder.castView(view, R.id.invest_info_confirm_use_ticket,
                        "field 'invest_info_confirm_use_ticket'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_use_ticket_text,
                        "field 'invest_info_confirm_use_ticket_text'");
        target.invest_info_confirm_use_ticket_text =
                (TextView) finder.castView(view, R.id.invest_info_confirm_use_ticket_text,
                        "field 'invest_info_confirm_use_ticket_text'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_content_layout,
                        "field 'invest_info_confirm_content_layout'");
        // Container layouts are held as plain View fields, so they are stored without a castView
        // check.
        target.invest_info_confirm_content_layout = view;
        view =
                (View) finder.findRequiredView(source, R.id.news_invest_confirm_tips_layout,
                        "field 'news_invest_confirm_tips_layout'");
        target.news_invest_confirm_tips_layout = view;
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_text_1,
                        "field 'invest_info_confirm_text_1'");
        target.invest_info_confirm_text_1 =
                (TextView) finder.castView(view, R.id.invest_info_confirm_text_1,
                        "field 'invest_info_confirm_text_1'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_text_2,
                        "field 'invest_info_confirm_text_2'");
        target.invest_info_confirm_text_2 =
                (TextView) finder.castView(view, R.id.invest_info_confirm_text_2,
                        "field 'invest_info_confirm_text_2'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_text_3,
                        "field 'invest_info_confirm_text_3'");
        target.invest_info_confirm_text_3 =
                (TextView) finder.castView(view, R.id.invest_info_confirm_text_3,
                        "field 'invest_info_confirm_text_3'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_text_4,
                        "field 'invest_info_confirm_text_4'");
        target.invest_info_confirm_text_4 =
                (TextView) finder.castView(view, R.id.invest_info_confirm_text_4,
                        "field 'invest_info_confirm_text_4'");
        view =
                (View) finder.findRequiredView(source, R.id.agreement_unchecked_pic,
                        "field 'agreement_unchecked_pic'");
        target.agreement_unchecked_pic = (ImageView) finder.castView(view, R.id.agreement_unchecked_pic,
                "field 'agreement_unchecked_pic'");
        // The description names both the field and the click method because this view is bound to
        // a field and also handles clicks.
        view =
                (View) finder.findRequiredView(source, R.id.news_loan_agreement,
                        "field 'news_loan_agreement' and method 'click'");
        target.news_loan_agreement =
                (TextView) finder.castView(view, R.id.news_loan_agreement, "field 'news_loan_agreement'");
        // DebouncingOnClickListener drops a click that follows closely on another debounced click,
        // so one quick double tap on this or any other debounced view reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is a final parameter so the anonymous listener can capture it. Every
                // listener in this method forwards to the same click method, which tells the views
                // apart by id.
                target.click(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_use_ticket_layout,
                        "field 'invest_info_confirm_use_ticket_layout'");
        target.invest_info_confirm_use_ticket_layout = view;
        view =
                (View) finder.findRequiredView(source, R.id.invest_confirm_activity_content,
                        "field 'invest_confirm_activity_content'");
        target.invest_confirm_activity_content = view;
        view =
                (View) finder.findRequiredView(source, R.id.invest_count_down_timer_layout,
                        "field 'invest_count_down_timer_layout'");
        target.invest_count_down_timer_layout = view;
        view =
                (View) finder.findRequiredView(source, R.id.invest_count_down_timer,
                        "field 'invest_count_down_timer'");
        // The countdown is a custom widget type, so the found view is checked against
        // RushBuyCountDownTimerView before it is stored.
        target.invest_count_down_timer =
                (RushBuyCountDownTimerView) finder.castView(view, R.id.invest_count_down_timer, "field 'invest_count_down_timer'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_order_info_layout,
                        "field 'invest_activity_order_info_layout'");
        target.invest_activity_order_info_layout = view;
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_order_invest_amount,
                        "field 'invest_activity_order_invest_amount'");
        target.invest_activity_order_invest_amount =
                (TextView) finder.castView(view, R.id.invest_activity_order_invest_amount,
                        "field 'invest_activity_order_invest_amount'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_order_info_ticket_layout,
                        "field 'invest_activity_order_info_ticket_layout'");
        target.invest_activity_order_info_ticket_layout = view;
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_order_ticket_text1,
                        "field 'invest_activity_order_ticket_text1'");
        target.invest_activity_order_ticket_text1 =
                (TextView) finder.castView(view, R.id.invest_activity_order_ticket_text1,
                        "field 'invest_activity_order_ticket_text1'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_order_ticket_text2,
                        "field 'invest_activity_order_ticket_text2'");
        target.invest_activity_order_ticket_text2 =
                (TextView) finder.castView(view, R.id.invest_activity_order_ticket_text2,
                        "field 'invest_activity_order_ticket_text2'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_order_avails,
                        "field 'invest_activity_order_avails'");
        target.invest_activity_order_avails =
                (TextView) finder.castView(view, R.id.invest_activity_order_avails,
                        "field 'invest_activity_order_avails'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_confirm_activity_pay,
                        "field 'invest_confirm_activity_pay'");
        target.invest_confirm_activity_pay =
                (TextView) finder.castView(view, R.id.invest_confirm_activity_pay,
                        "field 'invest_confirm_activity_pay'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_activity_confirm_invest_button,
                        "field 'invest_activity_confirm_invest_button' and method 'click'");
        target.invest_activity_confirm_invest_button =
                (TextView) finder.castView(view,
                        R.id.invest_activity_confirm_invest_button,
                        "field 'invest_activity_confirm_invest_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The loading layout is both stored and clickable. Tapping it lets the activity retry its
        // loading step.
        view =
                (View) finder.findRequiredView(source, R.id.loading_data_progress_layout,
                        "field 'loading_data_progress_layout' and method 'click'");
        // Stored uncast because the field is a plain View, unlike the views bound with castView.
        target.loading_data_progress_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.loading_data_progress,
                        "field 'loading_data_progress'");
        target.loading_data_progress =
                (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
        view =
                (View) finder.findRequiredView(source, R.id.loading_data_progress_text,
                        "field 'loading_data_progress_text'");
        // loading_data_progress_text is cast to ImageView, not TextView, because the field holds
        // an image rather than a text view.
        target.loading_data_progress_text =
                (ImageView) finder.castView(view, R.id.loading_data_progress_text,
                        "field 'loading_data_progress_text'");
        view =
                (View) finder.findRequiredView(source, R.id.invest_info_confirm_reality_pay,
                        "field 'invest_info_confirm_reality_pay'");
        target.invest_info_confirm_reality_pay =
                (TextView) finder.castView(view, R.id.invest_info_confirm_reality_pay,
                        "field 'invest_info_confirm_reality_pay'");
        // back has no field, only a click handler, so reset has nothing to clear for it. The same
        // holds for the three ids bound after it.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // confirm_invest only needs clicks. The activity reads the payment amount from
        // invest_info_confirm_reality_pay when this is tapped.
        view = (View) finder.findRequiredView(source, R.id.confirm_invest, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // The agreement row takes the click, while the image inside it (agreement_unchecked_pic)
        // is what the activity updates.
        view =
                (View) finder.findRequiredView(source, R.id.agreement_unchecked_layout,
                        "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // Give-up clicks open the activity's cancel-investment dialog.
        view = (View) finder.findRequiredView(source, R.id.invest_give_up, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    /**
     * reset clears exactly the fields inject assigned, so the views can be released while the
     * target lives on. It does not remove the click listeners attached in inject; those stay on
     * the views themselves.
     */
    @Override
    public void reset(T target) {
        target.current_activity_name = null;
        target.invest_info_confirm_invest_amount = null;
        target.invest_info_confirm_income_until_deadline = null;
        target.invest_info_confirm_use_ticket = null;
        target.invest_info_confirm_use_ticket_text = null;
        target.invest_info_confirm_content_layout = null;
        target.news_invest_confirm_tips_layout = null;
        target.invest_info_confirm_text_1 = null;
        target.invest_info_confirm_text_2 = null;
        target.invest_info_confirm_text_3 = null;
        target.invest_info_confirm_text_4 = null;
        target.agreement_unchecked_pic = null;
        target.news_loan_agreement = null;
        target.invest_info_confirm_use_ticket_layout = null;
        target.invest_confirm_activity_content = null;
        target.invest_count_down_timer_layout = null;
        target.invest_count_down_timer = null;
        target.invest_activity_order_info_layout = null;
        target.invest_activity_order_invest_amount = null;
        target.invest_activity_order_info_ticket_layout = null;
        target.invest_activity_order_ticket_text1 = null;
        target.invest_activity_order_ticket_text2 = null;
        target.invest_activity_order_avails = null;
        target.invest_confirm_activity_pay = null;
        target.invest_activity_confirm_invest_button = null;
        target.loading_data_progress_layout = null;
        target.loading_data_progress = null;
        target.loading_data_progress_text = null;
        target.invest_info_confirm_reality_pay = null;
    }
}
