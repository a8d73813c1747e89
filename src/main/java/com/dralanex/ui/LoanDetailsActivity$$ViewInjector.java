/*
 * Binds the loan detail screen's views to the fields of a LoanDetailsActivity and wires its click
 * handlers. inject looks up each view by resource id in source through the Finder, casts it where
 * the field has a narrower type than View, and stores it on target. Four of the views also get a
 * listener that forwards to target.click, and the back view is bound only for that listener. reset
 * nulls every field that inject set, so it is meant to follow an inject on the same target.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.R;
import com.dralanex.widgets.NumberProgressBar;
import com.dralanex.widgets.RushBuyCountDownTimerView;

public class LoanDetailsActivity$$ViewInjector<T extends LoanDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, which fails with the quoted description when the
   * id is missing from source, so the layout must contain each id below. castView likewise fails
   * with its description when the view is not of the field's type. The single local view is
   * reused, so a listener set right after a lookup attaches to the view just found.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields declared as plain View, such as app_title here, are stored without a castView step.
    view = (View) finder.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.app_title = view;
    view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = (TextView) finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
    view = (View) finder.findRequiredView(source, R.id.back_image, "field 'back_image'");
    target.back_image = (ImageView) finder.castView(view, R.id.back_image, "field 'back_image'");
    view = (View) finder.findRequiredView(source, R.id.right_image_button, "field 'right_image_button'");
    target.right_image_button = (ImageView) finder.castView(view, R.id.right_image_button, "field 'right_image_button'");
    // The description names both the field and the click method because this one view feeds both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.loan_detail_activity_button, "field 'loan_detail_activity_button' and method 'click'");
    target.loan_detail_activity_button = (Button) finder.castView(view, R.id.loan_detail_activity_button, "field 'loan_detail_activity_button'");
    // DebouncingOnClickListener drops a click that follows another too quickly and otherwise calls
    // doClick, which hands the clicked view to target.click; click tells the four sources apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loan_detail_total_amount, "field 'loan_detail_total_amount'");
    target.loan_detail_total_amount = (TextView) finder.castView(view, R.id.loan_detail_total_amount, "field 'loan_detail_total_amount'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_info_loan_period, "field 'loanDetailInfoLoanPeriod'");
    target.loanDetailInfoLoanPeriod = (TextView) finder.castView(view, R.id.loan_detail_info_loan_period, "field 'loanDetailInfoLoanPeriod'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_annualized_rate0, "field 'loanDetailAnnualizedRate0'");
    target.loanDetailAnnualizedRate0 = (TextView) finder.castView(view, R.id.loan_detail_annualized_rate0, "field 'loanDetailAnnualizedRate0'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_annualized_symbol, "field 'loan_detail_annualized_symbol'");
    target.loan_detail_annualized_symbol = (TextView) finder.castView(view, R.id.loan_detail_annualized_symbol, "field 'loan_detail_annualized_symbol'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_annualized_rate1, "field 'loanDetailAnnualizedRate1'");
    target.loanDetailAnnualizedRate1 = (TextView) finder.castView(view, R.id.loan_detail_annualized_rate1, "field 'loanDetailAnnualizedRate1'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_loan_count_down_time, "field 'loanDetailLoanCountDownTime'");
    // The countdown and progress fields use the app's own widget types, so the layout must declare
    // those exact classes or castView fails.
    target.loanDetailLoanCountDownTime = (RushBuyCountDownTimerView) finder.castView(view, R.id.loan_detail_loan_count_down_time, "field 'loanDetailLoanCountDownTime'");
    view = (View) finder.findRequiredView(source, R.id.loan_invest_progress, "field 'loan_invest_progress'");
    target.loan_invest_progress = (NumberProgressBar) finder.castView(view, R.id.loan_invest_progress, "field 'loan_invest_progress'");
    // The field loan_invest_percent is filled from the view with id loan_un_invest_amount, so the
    // id and field name differ here; renaming either side means keeping this pair in step.
    view = (View) finder.findRequiredView(source, R.id.loan_un_invest_amount, "field 'loan_invest_percent'");
    target.loan_invest_percent = (TextView) finder.castView(view, R.id.loan_un_invest_amount, "field 'loan_invest_percent'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_info_layout, "field 'loan_detail_info_layout'");
    target.loan_detail_info_layout = view;
    view = (View) finder.findRequiredView(source, R.id.loan_status_with_countdown_timer_layout, "field 'loan_status_with_countdown_timer_layout'");
    target.loan_status_with_countdown_timer_layout = view;
    view = (View) finder.findRequiredView(source, R.id.loan_status_with_progress_bar_layout, "field 'loan_status_with_progress_bar_layout'");
    target.loan_status_with_progress_bar_layout = view;
    view = (View) finder.findRequiredView(source, R.id.loan_detail_loan_name, "field 'loanDetailLoanName'");
    target.loanDetailLoanName = (TextView) finder.castView(view, R.id.loan_detail_loan_name, "field 'loanDetailLoanName'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_publish_date, "field 'loanDetailPublishDate'");
    target.loanDetailPublishDate = (TextView) finder.castView(view, R.id.loan_detail_publish_date, "field 'loanDetailPublishDate'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_repay_date, "field 'loanDetailRepayDate'");
    target.loanDetailRepayDate = (TextView) finder.castView(view, R.id.loan_detail_repay_date, "field 'loanDetailRepayDate'");
    // The more-details text is both stored and made clickable through the same forwarding to
    // target.click.
    view = (View) finder.findRequiredView(source, R.id.loan_detail_click_for_more_details, "field 'loanDetailClickForMoreDetails' and method 'click'");
    target.loanDetailClickForMoreDetails = (TextView) finder.castView(view, R.id.loan_detail_click_for_more_details, "field 'loanDetailClickForMoreDetails'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loan_detail_loan_property1, "field 'loanDetailLoanProperty1'");
    target.loanDetailLoanProperty1 = (TextView) finder.castView(view, R.id.loan_detail_loan_property1, "field 'loanDetailLoanProperty1'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_scrollView_content, "field 'loanDetailScrollViewContent'");
    // The cast to PullToRefreshScrollView lets the activity attach its refresh listener and query
    // the refreshing state.
    target.loanDetailScrollViewContent = (PullToRefreshScrollView) finder.castView(view, R.id.loan_detail_scrollView_content, "field 'loanDetailScrollViewContent'");
    view = (View) finder.findRequiredView(source, R.id.loan_detail_content_view, "field 'loan_detail_content_view'");
    target.loan_detail_content_view = view;
    view = (View) finder.findRequiredView(source, R.id.loan_detail_hide_info_layout, "field 'loan_detail_hide_info_layout'");
    target.loan_detail_hide_info_layout = view;
    // The loading layout is clickable so that a tap on it, for example after a failed load,
    // reaches target.click, which retries the request.
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = (View) finder.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    target.alpha_bg = view;
    // back is looked up only to receive the click listener; it has no field, so reset has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Nulls all 28 view fields that inject set, in the same order, dropping the activity's view
   * references; the click listeners inject installed stay on their views.
   */
  @Override public void reset(T target) {
    target.app_title = null;
    target.current_activity_name = null;
    target.back_image = null;
    target.right_image_button = null;
    target.loan_detail_activity_button = null;
    target.loan_detail_total_amount = null;
    target.loanDetailInfoLoanPeriod = null;
    target.loanDetailAnnualizedRate0 = null;
    target.loan_detail_annualized_symbol = null;
    target.loanDetailAnnualizedRate1 = null;
    target.loanDetailLoanCountDownTime = null;
    target.loan_invest_progress = null;
    target.loan_invest_percent = null;
    target.loan_detail_info_layout = null;
    target.loan_status_with_countdown_timer_layout = null;
    target.loan_status_with_progress_bar_layout = null;
    target.loanDetailLoanName = null;
    target.loanDetailPublishDate = null;
    target.loanDetailRepayDate = null;
    target.loanDetailClickForMoreDetails = null;
    target.loanDetailLoanProperty1 = null;
    target.loanDetailScrollViewContent = null;
    target.loan_detail_content_view = null;
    target.loan_detail_hide_info_layout = null;
    target.loadingDataProgressLayout = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.alpha_bg = null;
  }
}
