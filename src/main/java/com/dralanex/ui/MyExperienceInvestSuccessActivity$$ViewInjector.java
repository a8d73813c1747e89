/*
 * Binds the views of the investment-result screen to the activity's fields, and sends clicks on
 * the back view and the result button to the activity's click method. inject looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * reset clears the same seven fields so the activity no longer holds the views. The description
 * strings passed with each lookup name the field or method and are used in the failure message
 * when a view is missing or of the wrong type.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class MyExperienceInvestSuccessActivity$$ViewInjector<T extends MyExperienceInvestSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain every id looked up here.
    view = finder.findRequiredView(source, R.id.back, "field 'allProjcetsBack' and method 'click'");
    target.allProjcetsBack = finder.castView(view, R.id.back, "field 'allProjcetsBack'");
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap on back reaches click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.experience_invest_success_invest_amount, "field 'experienceInvestSuccessInvestAmount'");
    target.experienceInvestSuccessInvestAmount = finder.castView(view, R.id.experience_invest_success_invest_amount, "field 'experienceInvestSuccessInvestAmount'");
    view = finder.findRequiredView(source, R.id.experience_invest_success_invest_period, "field 'experienceInvestSuccessInvestPeriod'");
    target.experienceInvestSuccessInvestPeriod = finder.castView(view, R.id.experience_invest_success_invest_period, "field 'experienceInvestSuccessInvestPeriod'");
    view = finder.findRequiredView(source, R.id.experience_invest_success_invest_yield, "field 'experienceInvestSuccessInvestYield'");
    target.experienceInvestSuccessInvestYield = finder.castView(view, R.id.experience_invest_success_invest_yield, "field 'experienceInvestSuccessInvestYield'");
    view = finder.findRequiredView(source, R.id.experience_invest_success_invest_pay_back, "field 'experienceInvestSuccessInvestPayBack'");
    target.experienceInvestSuccessInvestPayBack = finder.castView(view, R.id.experience_invest_success_invest_pay_back, "field 'experienceInvestSuccessInvestPayBack'");
    // The result button shares the click method with back, and the activity tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.experience_invest_success_button, "field 'experienceInvestSuccessButton' and method 'click'");
    target.experienceInvestSuccessButton = finder.castView(view, R.id.experience_invest_success_button, "field 'experienceInvestSuccessButton'");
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
   * Nulls exactly the fields that inject set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.allProjcetsBack = null;
    target.currentActivityName = null;
    target.experienceInvestSuccessInvestAmount = null;
    target.experienceInvestSuccessInvestPeriod = null;
    target.experienceInvestSuccessInvestYield = null;
    target.experienceInvestSuccessInvestPayBack = null;
    target.experienceInvestSuccessButton = null;
  }
}
