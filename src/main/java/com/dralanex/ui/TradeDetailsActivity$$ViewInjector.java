/*
 * Binds the trade details screen's layout views to its fields and routes their clicks to its
 * handler methods. inject looks up each view in the source through the finder, casts it to the
 * field's type and stores it on the target. Four views get a debounced listener that calls
 * onClickTabNavigation, and the back view gets one that calls backToLastActivity. reset later
 * clears the stored fields. The activity's fields must keep the names and types assigned here,
 * because this class writes them directly.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

/**
 * The type parameter accepts TradeDetailsActivity or any subclass, so the same binder fills the
 * fields declared there.
 */
public class TradeDetailsActivity$$ViewInjector<T extends TradeDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up before its field is assigned and its listener is attached. The same
     * local view variable is reused for every lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the finder reports when the view is absent from the
        // layout. Here it names both the field and the click method bound to this id.
        view = finder.findRequiredView(source, R.id.trade_details_all, "field 'trade_details_all' and method 'onClickTabNavigation'");
        target.trade_details_all = finder.castView(view, R.id.trade_details_all, "field 'trade_details_all'");
        // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap on a
        // tab cannot start two loads.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickTabNavigation(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.trade_details_is_handling, "field 'trade_details_is_handling' and method 'onClickTabNavigation'");
        target.trade_details_is_handling = finder.castView(view, R.id.trade_details_is_handling, "field 'trade_details_is_handling'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickTabNavigation(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.trade_details_other_type, "field 'trade_details_other_type' and method 'onClickTabNavigation'");
        // Fields declared as plain View take a direct cast, because no narrower type has to be
        // checked.
        target.trade_details_other_type = (android.view.View) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickTabNavigation(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.trade_details_other_type_content, "field 'other_type_content'");
        target.other_type_content = finder.castView(view, R.id.trade_details_other_type_content, "field 'other_type_content'");
        view = finder.findRequiredView(source, R.id.trade_details_other_type_icon, "field 'other_type_icon'");
        target.other_type_icon = finder.castView(view, R.id.trade_details_other_type_icon, "field 'other_type_icon'");
        view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        view = finder.findRequiredView(source, R.id.investment_record_no_project, "field 'investment_record_no_project'");
        target.investment_record_no_project = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.trade_details_drop_line, "field 'trade_details_drop_line'");
        target.trade_details_drop_line = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
        target.alpha_bg = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.has_no_trade_details, "field 'has_no_trade_details'");
        target.has_no_trade_details = (android.view.View) view;
        // The loading layout is both a field and a click target. A tap on it reaches
        // onClickTabNavigation, which retries the load.
        view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'onClickTabNavigation'");
        target.loading_data_progress_layout = (android.view.View) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickTabNavigation(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
        target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
        view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
        target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
        view = finder.findRequiredView(source, R.id.trade_details_listview, "field 'trade_details_listview'");
        target.trade_details_listview = finder.castView(view, R.id.trade_details_listview, "field 'trade_details_listview'");
        // The back view is only a click target. No field holds it, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.backToLastActivity(p0);
                    }
                });
    }

    /**
     * Nulls every field that inject stored. Listeners already attached to the views stay in place.
     */
    @Override public void reset(T target) {
        target.trade_details_all = null;
        target.trade_details_is_handling = null;
        target.trade_details_other_type = null;
        target.other_type_content = null;
        target.other_type_icon = null;
        target.current_activity_name = null;
        target.investment_record_no_project = null;
        target.trade_details_drop_line = null;
        target.alpha_bg = null;
        target.has_no_trade_details = null;
        target.loading_data_progress_layout = null;
        target.loading_data_progress = null;
        target.loading_data_progress_text = null;
        target.trade_details_listview = null;
    }
}
