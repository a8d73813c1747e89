/*
 * Binds the views of a RewardListActivity layout to that activity's fields and sends clicks on the
 * back and right image button views to its click method. inject looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. reset sets the same
 * eight fields back to null. inject must run after the layout is in place, because every lookup is
 * a required one.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class RewardListActivity$$ViewInjector<T extends com.dralanex.ui.RewardListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // back cannot be bound at all.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a fast double tap reaches click only once.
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
    // This view gets the same kind of listener and the same click target as back, so click must
    // tell the two apart by view id.
    view = finder.findRequiredView(source, R.id.right_image_button, "field 'rightImageButton' and method 'click'");
    target.rightImageButton = finder.castView(view, R.id.right_image_button, "field 'rightImageButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // The views from here on are bound to fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.reward_list, "field 'rewardList'");
    target.rewardList = finder.castView(view, R.id.reward_list, "field 'rewardList'");
    view = finder.findRequiredView(source, R.id.reward_list_no_reward_layout, "field 'rewardListNoRewardLayout'");
    target.rewardListNoRewardLayout = finder.castView(view, R.id.reward_list_no_reward_layout, "field 'rewardListNoRewardLayout'");
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
  }

  /**
   * Clears every field that inject set, while the listeners attached to those views stay on the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.currentActivityName = null;
    target.rightImageButton = null;
    target.rewardList = null;
    target.rewardListNoRewardLayout = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
