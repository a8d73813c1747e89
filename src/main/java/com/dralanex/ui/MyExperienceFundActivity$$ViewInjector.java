/*
 * Binds the views of MyExperienceFundActivity's layout to its fields and wires their click
 * handling through ButterKnife's Injector contract. inject looks up each id in the source through
 * the Finder, casts the view to the field's declared type and stores it on the target. Seven of
 * the views also get a debounced listener that forwards to target.click, which tells them apart by
 * view id. reset undoes the field side by setting each bound field back to null. inject must run
 * after the layout is in place, because every lookup is required and fails when its id is absent.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * The type parameter lets one injector serve MyExperienceFundActivity or any subclass of it, since
 * every access goes through fields and the click method declared on that class; those members must
 * stay non-private for these direct assignments to compile.
 */
public class MyExperienceFundActivity$$ViewInjector<T extends MyExperienceFundActivity> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the Finder searches; via ButterKnife.inject(this) that is the activity
   * itself. The single local view is reused for every lookup, so each listener has to be attached
   * right after its own lookup and before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description when the id is missing, so
    // a layout lacking any of these ids stops inject at that point and leaves every later field
    // unset.
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    // castView checks the type, so if the layout declares current_activity_name as something other
    // than a TextView the failure message again names currentActivityName rather than a bare cast
    // error.
    target.currentActivityName = (TextView) finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.right_image_button, "field 'shareButton'");
    target.shareButton = (ImageView) finder.castView(view, R.id.right_image_button, "field 'shareButton'");
    // The not-used and used panels each have their own ScrollView; both are bound here, and the
    // activity switches visibility on their enclosing layouts, not on these.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_scrollview, "field 'myExperienceFundHasNotUsedScrollview'");
    target.myExperienceFundHasNotUsedScrollview = (ScrollView) finder.castView(view, R.id.my_experience_fund_has_not_used_scrollview, "field 'myExperienceFundHasNotUsedScrollview'");
    // The description names both the field and method 'click' because this one view serves both
    // bindings; the string only appears in the failure message.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_popup_button, "field 'myExperienceFundHasNotUsedPopupButton' and method 'click'");
    target.myExperienceFundHasNotUsedPopupButton = (ImageView) finder.castView(view, R.id.my_experience_fund_has_not_used_popup_button, "field 'myExperienceFundHasNotUsedPopupButton'");
    // Attached while view still holds the popup button; moving this below the next
    // findRequiredView would put the listener on the fund text instead.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing keeps one enabled flag shared by every such listener, so a
        // second tap on any bound view before the flag is re-enabled on the main thread is dropped
        // instead of reaching click twice.
        @Override public void doClick(View p0) {
          // p0 is the clicked view; click switches on its id, which is how all seven listeners can
          // share one method.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_fund, "field 'myExperienceFundHasNotUsedFund'");
    target.myExperienceFundHasNotUsedFund = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_fund, "field 'myExperienceFundHasNotUsedFund'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_expect_income, "field 'myExperienceFundHasNotUsedExpectIncome'");
    target.myExperienceFundHasNotUsedExpectIncome = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_expect_income, "field 'myExperienceFundHasNotUsedExpectIncome'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_yield, "field 'myExperienceFundHasNotUsedYield'");
    target.myExperienceFundHasNotUsedYield = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_yield, "field 'myExperienceFundHasNotUsedYield'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_period, "field 'myExperienceFundHasNotUsedPeriod'");
    target.myExperienceFundHasNotUsedPeriod = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_period, "field 'myExperienceFundHasNotUsedPeriod'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_remain_validity_days, "field 'myExperienceFundHasNotUsedRemainValidityDays'");
    target.myExperienceFundHasNotUsedRemainValidityDays = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_remain_validity_days, "field 'myExperienceFundHasNotUsedRemainValidityDays'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_usage_rule_one, "field 'myExperienceFundHasNotUsedUsageRuleOne'");
    target.myExperienceFundHasNotUsedUsageRuleOne = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_usage_rule_one, "field 'myExperienceFundHasNotUsedUsageRuleOne'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_usage_rule_two, "field 'myExperienceFundHasNotUsedUsageRuleTwo'");
    target.myExperienceFundHasNotUsedUsageRuleTwo = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_usage_rule_two, "field 'myExperienceFundHasNotUsedUsageRuleTwo'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_usage_rule_three, "field 'myExperienceFundHasNotUsedUsageRuleThree'");
    target.myExperienceFundHasNotUsedUsageRuleThree = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_usage_rule_three, "field 'myExperienceFundHasNotUsedUsageRuleThree'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_usage_instrument_title, "field 'myExperienceFundHasNotUsedUsageInstrumentTitle'");
    target.myExperienceFundHasNotUsedUsageInstrumentTitle = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_usage_instrument_title, "field 'myExperienceFundHasNotUsedUsageInstrumentTitle'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_usage_instrument_content1, "field 'my_experience_fund_has_not_used_usage_instrument_content1'");
    target.my_experience_fund_has_not_used_usage_instrument_content1 = (TextView) finder.castView(view, R.id.my_experience_fund_has_not_used_usage_instrument_content1, "field 'my_experience_fund_has_not_used_usage_instrument_content1'");
    // Unlike the used panel's bottom button, this one is bound as a Button, so the layout must use
    // Button or a subclass for this id.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_bottom_button, "field 'myExperienceFundHasNotUsedBottomButton' and method 'click'");
    target.myExperienceFundHasNotUsedBottomButton = (Button) finder.castView(view, R.id.my_experience_fund_has_not_used_bottom_button, "field 'myExperienceFundHasNotUsedBottomButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    // The not-used container is a RelativeLayout; the activity shows it or the used LinearLayout
    // depending on the fetched status.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_layout, "field 'myExperienceFundHasNotUsedLayout'");
    target.myExperienceFundHasNotUsedLayout = (RelativeLayout) finder.castView(view, R.id.my_experience_fund_has_not_used_layout, "field 'myExperienceFundHasNotUsedLayout'");
    // The used panel's views below mirror the not-used ones and only matter once the activity has
    // made myExperienceFundHasUsedLayout visible.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_scrollview, "field 'myExperienceFundHasUsedScrollview'");
    target.myExperienceFundHasUsedScrollview = (ScrollView) finder.castView(view, R.id.my_experience_fund_has_used_scrollview, "field 'myExperienceFundHasUsedScrollview'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_popup_button, "field 'myExperienceFundHasUsedPopupButton' and method 'click'");
    target.myExperienceFundHasUsedPopupButton = (ImageView) finder.castView(view, R.id.my_experience_fund_has_used_popup_button, "field 'myExperienceFundHasUsedPopupButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_income_title, "field 'myExperienceFundHasUsedIncomeTitle'");
    target.myExperienceFundHasUsedIncomeTitle = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_income_title, "field 'myExperienceFundHasUsedIncomeTitle'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_income, "field 'myExperienceFundHasUsedIncome'");
    target.myExperienceFundHasUsedIncome = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_income, "field 'myExperienceFundHasUsedIncome'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_income_state, "field 'myExperienceFundHasUsedIncomeState'");
    target.myExperienceFundHasUsedIncomeState = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_income_state, "field 'myExperienceFundHasUsedIncomeState'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_income_right_arrow, "field 'myExperienceFundHasUsedIncomeRightArrow'");
    target.myExperienceFundHasUsedIncomeRightArrow = (ImageView) finder.castView(view, R.id.my_experience_fund_has_used_income_right_arrow, "field 'myExperienceFundHasUsedIncomeRightArrow'");
    // The whole income row is clickable, not just its arrow image, so a tap anywhere on the row
    // reaches click, which decides from the coupon status whether to navigate.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_income_layout, "field 'myExperienceFundHasUsedIncomeLayout' and method 'click'");
    target.myExperienceFundHasUsedIncomeLayout = (LinearLayout) finder.castView(view, R.id.my_experience_fund_has_used_income_layout, "field 'myExperienceFundHasUsedIncomeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    // The lookup goes by R.id.my_experience_fund_has_used_deadline_layou exactly as spelled, so
    // the layout must define that id; the field name in the description is spelled differently.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_deadline_layou, "field 'myExperienceFundHasUsedDeadlineLayout'");
    // No castView here: the field is declared as plain View, so any view type the layout uses for
    // this id is accepted.
    target.myExperienceFundHasUsedDeadlineLayout = view;
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_validity_deadline_title, "field 'myExperienceFundHasUsedValidityDeadlineTitle'");
    target.myExperienceFundHasUsedValidityDeadlineTitle = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_validity_deadline_title, "field 'myExperienceFundHasUsedValidityDeadlineTitle'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_validity_deadline, "field 'myExperienceFundHasUsedValidityDeadline'");
    target.myExperienceFundHasUsedValidityDeadline = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_validity_deadline, "field 'myExperienceFundHasUsedValidityDeadline'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_use_limit_title, "field 'myExperienceFundHasUsedUseLimitTitle'");
    target.myExperienceFundHasUsedUseLimitTitle = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_use_limit_title, "field 'myExperienceFundHasUsedUseLimitTitle'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_use_limit, "field 'myExperienceFundHasUsedUseLimit'");
    target.myExperienceFundHasUsedUseLimit = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_use_limit, "field 'myExperienceFundHasUsedUseLimit'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_min_invest_amount, "field 'myExperienceFundHasUsedMinInvestAmount'");
    target.myExperienceFundHasUsedMinInvestAmount = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_min_invest_amount, "field 'myExperienceFundHasUsedMinInvestAmount'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_invest_period, "field 'myExperienceFundHasUsedInvestPeriod'");
    target.myExperienceFundHasUsedInvestPeriod = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_invest_period, "field 'myExperienceFundHasUsedInvestPeriod'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_yield, "field 'myExperienceFundHasUsedYield'");
    target.myExperienceFundHasUsedYield = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_yield, "field 'myExperienceFundHasUsedYield'");
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_bottom_button, "field 'myExperienceFundHasUsedBottomButton' and method 'click'");
    // The field is a TextView, so the layout may use a TextView or any subclass such as Button for
    // this id.
    target.myExperienceFundHasUsedBottomButton = (TextView) finder.castView(view, R.id.my_experience_fund_has_used_bottom_button, "field 'myExperienceFundHasUsedBottomButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_used_layout, "field 'myExperienceFundHasUsedLayout'");
    target.myExperienceFundHasUsedLayout = (LinearLayout) finder.castView(view, R.id.my_experience_fund_has_used_layout, "field 'myExperienceFundHasUsedLayout'");
    // loadingDataProgress and loadingDataProgressText are both ImageViews; the activity swaps
    // their images between the loading animation and the failure pictures.
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    // The loading container is clickable so that a tap after a failed load reaches click, which
    // retries the fetch.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = (LinearLayout) finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    // This line and alpha_bg are stored as plain View because the activity only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.my_experience_fund_has_not_used_bottom_button_above_line, "field 'my_experience_fund_has_not_used_bottom_button_above_line'");
    target.my_experience_fund_has_not_used_bottom_button_above_line = view;
    view = finder.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    target.alpha_bg = view;
    // back gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Sets every field that inject assigned back to null, in the same order; the listeners stay
   * attached to the views, and back had no field to clear.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.shareButton = null;
    target.myExperienceFundHasNotUsedScrollview = null;
    target.myExperienceFundHasNotUsedPopupButton = null;
    target.myExperienceFundHasNotUsedFund = null;
    target.myExperienceFundHasNotUsedExpectIncome = null;
    target.myExperienceFundHasNotUsedYield = null;
    target.myExperienceFundHasNotUsedPeriod = null;
    target.myExperienceFundHasNotUsedRemainValidityDays = null;
    target.myExperienceFundHasNotUsedUsageRuleOne = null;
    target.myExperienceFundHasNotUsedUsageRuleTwo = null;
    target.myExperienceFundHasNotUsedUsageRuleThree = null;
    target.myExperienceFundHasNotUsedUsageInstrumentTitle = null;
    target.my_experience_fund_has_not_used_usage_instrument_content1 = null;
    target.myExperienceFundHasNotUsedBottomButton = null;
    target.myExperienceFundHasNotUsedLayout = null;
    target.myExperienceFundHasUsedScrollview = null;
    target.myExperienceFundHasUsedPopupButton = null;
    target.myExperienceFundHasUsedIncomeTitle = null;
    target.myExperienceFundHasUsedIncome = null;
    target.myExperienceFundHasUsedIncomeState = null;
    target.myExperienceFundHasUsedIncomeRightArrow = null;
    target.myExperienceFundHasUsedIncomeLayout = null;
    target.myExperienceFundHasUsedDeadlineLayout = null;
    target.myExperienceFundHasUsedValidityDeadlineTitle = null;
    target.myExperienceFundHasUsedValidityDeadline = null;
    target.myExperienceFundHasUsedUseLimitTitle = null;
    target.myExperienceFundHasUsedUseLimit = null;
    target.myExperienceFundHasUsedMinInvestAmount = null;
    target.myExperienceFundHasUsedInvestPeriod = null;
    target.myExperienceFundHasUsedYield = null;
    target.myExperienceFundHasUsedBottomButton = null;
    target.myExperienceFundHasUsedLayout = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.my_experience_fund_has_not_used_bottom_button_above_line = null;
    target.alpha_bg = null;
  }
}
