/*
 * Binds the activity's views by resource id onto its fields, wires two of them to its click
 * method, and clears those fields again on reset. inject looks up each id in source through the
 * Finder and casts the view to the field's type. The create-new-address text and the back view
 * each get a DebouncingOnClickListener that forwards to target.click. reset nulls the seven view
 * fields that inject set.
 */
package com.dralanex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class RewardAddressSelectListActivity$$ViewInjector<T extends com.dralanex.ui.RewardAddressSelectListActivity> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife reports an error if an id is missing from source or the view has the wrong type,
   * and the quoted text names the field or method in that report.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reward_address_select_list_content, "field 'rewardAddressSelectListContent'");
    target.rewardAddressSelectListContent = (LinearLayout) finder.castView(view, R.id.reward_address_select_list_content, "field 'rewardAddressSelectListContent'");

    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = (TextView) finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");

    view = finder.findRequiredView(source, R.id.reward_address_select_list, "field 'rewardAddressSelectList'");
    target.rewardAddressSelectList = (PullToRefreshListView) finder.castView(view, R.id.reward_address_select_list, "field 'rewardAddressSelectList'");

    // This one lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.reward_address_select_list_create_new_address, "field 'rewardAddressSelectListCreateNewAddress' and method 'click'");
    target.rewardAddressSelectListCreateNewAddress = (TextView) finder.castView(view, R.id.reward_address_select_list_create_new_address, "field 'rewardAddressSelectListCreateNewAddress'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // either bound view reach click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    target.loadingDataProgress = (ImageView) finder.castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");

    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = (ImageView) finder.castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");

    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");
    target.loadingDataProgressLayout = (LinearLayout) finder.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'");

    // The back view has no field and is looked up only to attach the listener, which is why reset
    // does not touch it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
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
   * Nulls exactly the fields set in inject so the activity drops its view references; listeners
   * stay on the views.
   */
  @Override public void reset(T target) {
    target.rewardAddressSelectListContent = null;
    target.currentActivityName = null;
    target.rewardAddressSelectList = null;
    target.rewardAddressSelectListCreateNewAddress = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
  }
}
