/*
 * Binds the views of InvestResultSuccessActivity's layout to its fields and wires up its click
 * handlers. inject looks up each id in the given source, casts the view to the field's declared
 * type and stores it on the target. It then attaches debounced listeners to the back and
 * invest-record views, and both forward to target.click. reset nulls the same ten fields that
 * inject assigned.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class InvestResultSuccessActivity$$ViewInjector<T extends com.dralanex.ui.InvestResultSuccessActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView fails, and the
   * quoted description names the field or method whose binding broke. The lookups do not depend on
   * each other, since the local view is only reused until the next assignment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_mame'");
    target.current_activity_mame = finder.castView(view, R.id.current_activity_name, "field 'current_activity_mame'");
    view = finder.findRequiredView(source, R.id.last_invest_reward_view, "field 'lastInvestRewardView'");
    // The field is typed as plain View, so the found view is stored without castView.
    target.lastInvestRewardView = view;
    view = finder.findRequiredView(source, R.id.last_invest_reward_textview, "field 'lastInvestRewardTextview'");
    target.lastInvestRewardTextview = finder.castView(view, R.id.last_invest_reward_textview, "field 'lastInvestRewardTextview'");
    view = finder.findRequiredView(source, R.id.last_invest_reward_content, "field 'lastInvestRewardContent'");
    target.lastInvestRewardContent = finder.castView(view, R.id.last_invest_reward_content, "field 'lastInvestRewardContent'");
    view = finder.findRequiredView(source, R.id.invest_success_loan_title, "field 'investSuccessLoanTitle'");
    target.investSuccessLoanTitle = finder.castView(view, R.id.invest_success_loan_title, "field 'investSuccessLoanTitle'");
    view = finder.findRequiredView(source, R.id.invest_success_invest_amount, "field 'investSuccessInvestAmount'");
    target.investSuccessInvestAmount = finder.castView(view, R.id.invest_success_invest_amount, "field 'investSuccessInvestAmount'");
    view = finder.findRequiredView(source, R.id.invest_success_interest, "field 'investSuccessInterest'");
    target.investSuccessInterest = finder.castView(view, R.id.invest_success_interest, "field 'investSuccessInterest'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    // castView converts to the field's type, ImageView here and for loadingDataProgressText as
    // well. A layout view of any other class makes the cast fail with this description.
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one. A double tap therefore does not finish the activity twice or open two record
    // screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // Both buttons share target.click, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.invest_success_goto_invest_record, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the two listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.current_activity_mame = null;
    target.lastInvestRewardView = null;
    target.lastInvestRewardTextview = null;
    target.lastInvestRewardContent = null;
    target.investSuccessLoanTitle = null;
    target.investSuccessInvestAmount = null;
    target.investSuccessInterest = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
