/*
 * Binds MyAccountFrag's views and click handling to an inflated layout. inject looks up each
 * required view by id in source, casts it to the field's type and stores it on the fragment, then
 * hooks four views so their clicks reach the fragment's single onClick(View), which tells them
 * apart by id. reset clears the stored view fields so the fragment stops holding them, while the
 * click listeners stay on the views.
 */
package com.dralanex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

/**
 * T is bounded by MyAccountFrag so that the package-private fields and onClick can be set and
 * called directly from this same package.
 */
public class MyAccountFrag$$ViewInjector<T extends com.dralanex.fragment.MyAccountFrag> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing from source,
        // and the description string names the field in that failure. castView then checks that
        // the view matches the field's declared type.
        view = finder.findRequiredView(source, R.id.my_account_fragment_layout, "field 'my_account_fragment_layout'");
        target.my_account_fragment_layout = finder.castView(view, R.id.my_account_fragment_layout, "field 'my_account_fragment_layout'");
        view = finder.findRequiredView(source, R.id.my_account_my_asset, "field 'my_account_my_asset'");
        target.my_account_my_asset = finder.castView(view, R.id.my_account_my_asset, "field 'my_account_my_asset'");
        view = finder.findRequiredView(source, R.id.my_account_receivable_interest, "field 'my_account_receivable_interest'");
        target.my_account_receivable_interest = finder.castView(view, R.id.my_account_receivable_interest, "field 'my_account_receivable_interest'");
        view = finder.findRequiredView(source, R.id.my_account_accumulate_interest, "field 'my_account_accumulate_interest'");
        target.my_account_accumulate_interest = finder.castView(view, R.id.my_account_accumulate_interest, "field 'my_account_accumulate_interest'");
        view = finder.findRequiredView(source, R.id.my_account_available_money, "field 'my_account_available_money'");
        target.my_account_available_money = finder.castView(view, R.id.my_account_available_money, "field 'my_account_available_money'");
        view = finder.findRequiredView(source, R.id.my_account_layout, "field 'my_account_layout'");
        target.my_account_layout = finder.castView(view, R.id.my_account_layout, "field 'my_account_layout'");
        view = finder.findRequiredView(source, R.id.my_account_frag_gridview, "field 'my_account_frag_gridview'");
        target.my_account_frag_gridview = finder.castView(view, R.id.my_account_frag_gridview, "field 'my_account_frag_gridview'");
        // This view is both stored and clickable, so its description names the field and the
        // method. It is assigned without castView because the field is a plain View.
        view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'onClick'");
        target.loading_data_progress_layout = view;
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been handled on the main thread, so a quick double tap triggers onClick once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
        target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
        view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
        target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
        // The next three views are click targets only, with no field, so nothing keeps them and
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.my_account_withdraw_button, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.my_account_recharge_button, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.my_account_my_asset_layout, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Nulls exactly the ten fields that inject assigned, in the same order. Views bound only for
     * clicks are not touched.
     */
    @Override public void reset(T target) {
        target.my_account_fragment_layout = null;
        target.my_account_my_asset = null;
        target.my_account_receivable_interest = null;
        target.my_account_accumulate_interest = null;
        target.my_account_available_money = null;
        target.my_account_layout = null;
        target.my_account_frag_gridview = null;
        target.loading_data_progress_layout = null;
        target.loading_data_progress = null;
        target.loading_data_progress_text = null;
    }
}
