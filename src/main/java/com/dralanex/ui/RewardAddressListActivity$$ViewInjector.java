/*
 * Binds views from the activity's layout to the fields of a RewardAddressListActivity, and wires
 * two clickable views (the create-address button and the back view) to its click method. inject
 * must run after the layout has been set, because each lookup is a required lookup by id. reset
 * later clears the seven view fields.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class RewardAddressListActivity$$ViewInjector<T extends com.dralanex.ui.RewardAddressListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is set in two steps. findRequiredView looks the view up in source, then castView
    // converts it to the field's type. The quoted string names the field in the error raised when
    // the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.reward_address_list_content, "field 'rewardAddressListContent'");
    target.rewardAddressListContent = finder.castView(view, R.id.reward_address_list_content, "field 'rewardAddressListContent'");
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.reward_address_list, "field 'rewardAddressList'");
    target.rewardAddressList = finder.castView(view, R.id.reward_address_list, "field 'rewardAddressList'");
    view = finder.findRequiredView(source, R.id.reward_address_list_create_new_address, "field 'rewardAddressListCreateNewAddress' and method 'click'");
    target.rewardAddressListCreateNewAddress = finder.castView(view, R.id.reward_address_list_create_new_address, "field 'rewardAddressListCreateNewAddress'");
    // This view both fills a field and gets a listener. The debouncing listener forwards to click,
    // which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    // The back view is only wired for clicks and is never stored, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.rewardAddressListContent = null;
    target.currentActivityName = null;
    target.rewardAddressList = null;
    target.rewardAddressListCreateNewAddress = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
