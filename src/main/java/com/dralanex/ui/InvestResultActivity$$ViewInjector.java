/*
 * Binds the investment result screen's views to the activity's fields and connects its click
 * handling, following ButterKnife's Injector contract. inject looks up each view by id in the
 * source, casts it to the type of the target field and stores it on the target. The back control
 * and the confirm button both send their clicks to backToLastActivity, which tells them apart by
 * view id. reset undoes the field half of inject by nulling every field that inject filled, so the
 * target stops holding the views. Each description string names the field or method being bound,
 * for the finder's error reporting.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * 投资结果页面
 */
public class InvestResultActivity$$ViewInjector<T extends InvestResultActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws instead of returning null when an id is absent, so the inflated
     * layout must contain every id requested here or binding fails at once.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup: each find is followed on the next line by
        // a cast of that same view into its field.
        View view;
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        view = finder.findRequiredView(source, R.id.invest_result_project_name, "field 'invest_result_project_name'");
        target.invest_result_project_name = finder.castView(view, R.id.invest_result_project_name, "field 'invest_result_project_name'");
        view = finder.findRequiredView(source, R.id.invest_result_invest_money, "field 'invest_result_invest_money'");
        target.invest_result_invest_money = finder.castView(view, R.id.invest_result_invest_money, "field 'invest_result_invest_money'");
        view = finder.findRequiredView(source, R.id.invest_result_earnings, "field 'invest_result_earnings'");
        target.invest_result_earnings = finder.castView(view, R.id.invest_result_earnings, "field 'invest_result_earnings'");
        view = finder.findRequiredView(source, R.id.invest_result_project_name_text, "field 'investResultProjectNameText'");
        target.investResultProjectNameText = finder.castView(view, R.id.invest_result_project_name_text, "field 'investResultProjectNameText'");
        view = finder.findRequiredView(source, R.id.invest_result_project_layout, "field 'investResultProjectLayout'");
        target.investResultProjectLayout = finder.castView(view, R.id.invest_result_project_layout, "field 'investResultProjectLayout'");
        view = finder.findRequiredView(source, R.id.invest_result_invest_money_text, "field 'investResultInvestMoneyText'");
        target.investResultInvestMoneyText = finder.castView(view, R.id.invest_result_invest_money_text, "field 'investResultInvestMoneyText'");
        view = finder.findRequiredView(source, R.id.invest_result_invest_money_layout, "field 'investResultInvestMoneyLayout'");
        target.investResultInvestMoneyLayout = finder.castView(view, R.id.invest_result_invest_money_layout, "field 'investResultInvestMoneyLayout'");
        view = finder.findRequiredView(source, R.id.invest_result_earnings_text, "field 'investResultEarningsText'");
        target.investResultEarningsText = finder.castView(view, R.id.invest_result_earnings_text, "field 'investResultEarningsText'");
        view = finder.findRequiredView(source, R.id.invest_result_earnings_layout, "field 'investResultEarningsLayout'");
        target.investResultEarningsLayout = finder.castView(view, R.id.invest_result_earnings_layout, "field 'investResultEarningsLayout'");
        // The divider is declared as a plain View, so it is stored straight from the lookup and
        // needs no cast.
        target.invest_result_earnings_line = finder.findRequiredView(source, R.id.invest_result_earnings_line, "field 'invest_result_earnings_line'");
        // Lookup and cast happen in one expression here, without going through the shared view
        // variable; the result is the same.
        target.first_invest_reward_pic = finder.castView(finder.findRequiredView(source, R.id.first_invest_reward_pic, "field 'first_invest_reward_pic'"),R.id.first_invest_reward_pic, "field 'first_invest_reward_pic'");

        // The back control is never stored in a field, it only gets a listener.
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not run
        // backToLastActivity twice.
        view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToLastActivity(p0);
            }
        });
        // The confirm button is bound to the same handler as back; backToLastActivity branches on
        // getId to decide whether to open the record screen.
        view = finder.findRequiredView(source, R.id.news_invest_result_confirm_button, "method 'backToLastActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToLastActivity(p0);
            }
        });
    }

    /**
     * Only the twelve fields set in inject are cleared; the click listeners stay attached to their
     * views.
     */
    @Override
    public void reset(T target) {
        target.current_activity_name = null;
        target.invest_result_project_name = null;
        target.invest_result_invest_money = null;
        target.invest_result_earnings = null;
        target.investResultProjectNameText = null;
        target.investResultProjectLayout = null;
        target.investResultInvestMoneyText = null;
        target.investResultInvestMoneyLayout = null;
        target.investResultEarningsText = null;
        target.investResultEarningsLayout = null;
        target.invest_result_earnings_line = null;
        target.first_invest_reward_pic = null;
    }
}
