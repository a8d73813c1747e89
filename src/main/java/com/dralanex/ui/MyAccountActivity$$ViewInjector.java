/*
 * Binds MyAccountActivity's layout views to its fields and routes five clickable views to its
 * backToLastActivity method. inject looks up each view by id in source through the finder, casts
 * it where the field has a narrower type, and stores it on target. reset clears the stored fields
 * again. The finder has to be able to see the inflated layout, so inject only works after the
 * activity's content view is set. All click handling goes through the activity's single switch on
 * view id.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.R;

public class MyAccountActivity$$ViewInjector<T extends MyAccountActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the id
   * is missing from source, so a layout without one of these ids stops inject part way through.
   * The single local view is reused for every lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    // castView checks that the found view is a TextView. The description string is used only in
    // the error text if that cast fails.
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = finder.findRequiredView(source, R.id.my_account_details_available_money, "field 'my_account_details_available_money'");
    target.my_account_details_available_money = (TextView) finder.castView(view, R.id.my_account_details_available_money, "field 'my_account_details_available_money'");
    view = finder.findRequiredView(source, R.id.my_account_details_available_reward, "field 'my_account_details_available_reward'");
    target.my_account_details_available_reward = (TextView) finder.castView(view, R.id.my_account_details_available_reward, "field 'my_account_details_available_reward'");
    view = finder.findRequiredView(source, R.id.my_account_details_balance_total, "field 'my_account_details_balance_total'");
    target.my_account_details_balance_total = (TextView) finder.castView(view, R.id.my_account_details_balance_total, "field 'my_account_details_balance_total'");
    view = finder.findRequiredView(source, R.id.my_account_details_frozen_money_withdraw, "field 'my_account_details_frozen_money_withdraw'");
    target.my_account_details_frozen_money_withdraw = (TextView) finder.castView(view, R.id.my_account_details_frozen_money_withdraw, "field 'my_account_details_frozen_money_withdraw'");
    view = finder.findRequiredView(source, R.id.my_account_details_receivable_interest, "field 'my_account_details_receivable_interest'");
    target.my_account_details_receivable_interest = (TextView) finder.castView(view, R.id.my_account_details_receivable_interest, "field 'my_account_details_receivable_interest'");
    view = finder.findRequiredView(source, R.id.my_account_details_receivable_principal, "field 'my_account_details_receivable_principal'");
    target.my_account_details_receivable_principal = (TextView) finder.castView(view, R.id.my_account_details_receivable_principal, "field 'my_account_details_receivable_principal'");
    view = finder.findRequiredView(source, R.id.my_properties_charge, "field 'my_properties_charge' and method 'backToLastActivity'");
    target.my_properties_charge = view;
    // The listener captures the final target. DebouncingOnClickListener drops any click, on this
    // or any other debounced view, that arrives before the main thread has re-enabled clicks after
    // the previous one, and forwards the rest to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_properties_withdraw, "field 'my_properties_withdraw' and method 'backToLastActivity'");
    target.my_properties_withdraw = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
    // The pull-to-refresh container is cast to PullToRefreshScrollView because the activity sets
    // its refresh listener on it.
    view = finder.findRequiredView(source, R.id.my_properties, "field 'my_properties'");
    target.my_properties = (PullToRefreshScrollView) finder.castView(view, R.id.my_properties, "field 'my_properties'");
    // back, frozen_money and available_money_tips get only a listener and no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frozen_money, "method 'backToLastActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.available_money_tips, "method 'backToLastActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backToLastActivity(p0);
        }
      });
  }

  /**
   * Nulls each injected field so the activity no longer holds the views. The click listeners set
   * by inject stay on the views.
   */
  @Override public void reset(T target) {
    target.current_activity_name = null;
    target.my_account_details_available_money = null;
    target.my_account_details_available_reward = null;
    target.my_account_details_balance_total = null;
    target.my_account_details_frozen_money_withdraw = null;
    target.my_account_details_receivable_interest = null;
    target.my_account_details_receivable_principal = null;
    target.my_properties_charge = null;
    target.my_properties_withdraw = null;
    target.my_properties = null;
  }
}
