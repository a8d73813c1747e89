/*
 * Binds the fifteen fields of LoanListAdapter.ViewHolder to views inside a loan row, and clears
 * them on reset. Text, progress, countdown and image fields are looked up and cast to their
 * declared types, while the three fields declared as View are assigned without a cast.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralanex.R;
import com.dralanex.widgets.RushBuyCountDownTimerView;
import com.dralanex.widgets.SpringProgressView;

public class LoanListAdapter$ViewHolder$$ViewInjector<T extends LoanListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, which fails with the quoted field description when the
     * id is absent from source. The description can differ from the id name; for example,
     * pro_by_type_progress is reported as field 'pro_progress'.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.project_by_type_name, "field 'name'");
        target.name = finder.castView(view, R.id.project_by_type_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.project_by_type_income, "field 'project_income'");
        // project_income receives the first part of the formatted rate in LoanListAdapter.getView,
        // and the income symbol field below receives the second part with a percent sign.
        target.project_income = finder.castView(view, R.id.project_by_type_income, "field 'project_income'");
        view = finder.findRequiredView(source, R.id.project_by_type_days_num, "field 'days_num'");
        target.days_num = finder.castView(view, R.id.project_by_type_days_num, "field 'days_num'");
        view = finder.findRequiredView(source, R.id.project_by_type_total_money, "field 'total_money'");
        target.total_money = finder.castView(view, R.id.project_by_type_total_money, "field 'total_money'");
        view = finder.findRequiredView(source, R.id.project_by_type_feature1, "field 'feature1'");
        target.feature1 = finder.castView(view, R.id.project_by_type_feature1, "field 'feature1'");
        view = finder.findRequiredView(source, R.id.project_by_type_feature2, "field 'feature2'");
        target.feature2 = finder.castView(view, R.id.project_by_type_feature2, "field 'feature2'");
        // castView yields a SpringProgressView here and a RushBuyCountDownTimerView two lookups
        // later, matching the widget types of those fields.
        view = finder.findRequiredView(source, R.id.pro_by_type_progress, "field 'pro_progress'");
        target.pro_progress = finder.castView(view, R.id.pro_by_type_progress, "field 'pro_progress'");
        view = finder.findRequiredView(source, R.id.pro_by_type_progress_txt, "field 'pro_progress_txt'");
        target.pro_progress_txt = finder.castView(view, R.id.pro_by_type_progress_txt, "field 'pro_progress_txt'");
        view = finder.findRequiredView(source, R.id.pro_by_type_count_down, "field 'pro_count_down'");
        target.pro_count_down = finder.castView(view, R.id.pro_by_type_count_down, "field 'pro_count_down'");
        view = finder.findRequiredView(source, R.id.pro_by_type_status, "field 'pro_status'");
        target.pro_status = finder.castView(view, R.id.pro_by_type_status, "field 'pro_status'");
        // This is the only ImageView in the holder; castView fails with this description if the
        // view under that id has another type.
        view = finder.findRequiredView(source, R.id.pro_by_type_status_pic, "field 'pro_by_type_status_pic'");
        target.pro_by_type_status_pic = finder.castView(view, R.id.pro_by_type_status_pic, "field 'pro_by_type_status_pic'");
        view = finder.findRequiredView(source, R.id.project_by_type_income_symbol, "field 'project_by_type_income_symbol'");
        target.project_by_type_income_symbol = finder.castView(view, R.id.project_by_type_income_symbol, "field 'project_by_type_income_symbol'");
        // These three fields are declared as View, so the found view is assigned directly without
        // castView; LoanListAdapter only toggles their visibility.
        view = finder.findRequiredView(source, R.id.project_by_type_status_1, "field 'project_status_1'");
        target.project_status_1 = view;
        view = finder.findRequiredView(source, R.id.project_by_type_status_2_5, "field 'project_status_2_5'");
        target.project_status_2_5 = view;
        view = finder.findRequiredView(source, R.id.project_by_type_status_3_4, "field 'project_status_3_4'");
        target.project_status_3_4 = view;
    }

    /**
     * Nulls all fifteen references, including the three plain views, so no row view stays
     * reachable through the holder.
     */
    @Override public void reset(T target) {
        target.name = null;
        target.project_income = null;
        target.days_num = null;
        target.total_money = null;
        target.feature1 = null;
        target.feature2 = null;
        target.pro_progress = null;
        target.pro_progress_txt = null;
        target.pro_count_down = null;
        target.pro_status = null;
        target.pro_by_type_status_pic = null;
        target.project_by_type_income_symbol = null;
        target.project_status_1 = null;
        target.project_status_2_5 = null;
        target.project_status_3_4 = null;
    }
}
