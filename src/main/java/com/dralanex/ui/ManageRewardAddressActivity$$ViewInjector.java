/*
 * Connects ManageRewardAddressActivity to its layout. inject looks up each view by resource id and
 * stores it in the matching package-visible field of the activity. It also routes clicks on five
 * of those views to the activity's single click method. reset clears the same fields again. The
 * target must already have its content view set before inject runs, because every lookup goes
 * through the finder against that source. The activity's click method tells the views apart by id.
 */
package com.dralanex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dralanex.R;

public class ManageRewardAddressActivity$$ViewInjector<T extends com.dralanex.ui.ManageRewardAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws when the id is absent from the source, and the quoted description
   * is what that error names. A layout that drops one of these ids therefore breaks inject rather
   * than leaving a null field. The view local is reused, so each setOnClickListener call applies
   * to whichever view was fetched just above it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = finder.castView(view, R.id.current_activity_name, "field 'currentActivityName'");
    view = finder.findRequiredView(source, R.id.right_text_button, "field 'rightTextButton' and method 'click'");
    target.rightTextButton = finder.castView(view, R.id.right_text_button, "field 'rightTextButton'");
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled, so a fast double tap on save cannot start two requests. Every listener here
    // forwards the tapped view to the same target.click.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_name, "field 'manageRewardAddressActivityName'");
    target.manageRewardAddressActivityName = finder.castView(view, R.id.manage_reward_address_activity_name, "field 'manageRewardAddressActivityName'");
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_male_icon, "field 'manageRewardAddressActivityMaleIcon'");
    target.manageRewardAddressActivityMaleIcon = finder.castView(view, R.id.manage_reward_address_activity_male_icon, "field 'manageRewardAddressActivityMaleIcon'");
    // The male and female rows receive the clicks, not their icons. The icons are fetched only so
    // the activity can swap their images.
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_male, "field 'manageRewardAddressActivityMale' and method 'click'");
    target.manageRewardAddressActivityMale = finder.castView(view, R.id.manage_reward_address_activity_male, "field 'manageRewardAddressActivityMale'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_female_icon, "field 'manageRewardAddressActivityFemaleIcon'");
    target.manageRewardAddressActivityFemaleIcon = finder.castView(view, R.id.manage_reward_address_activity_female_icon, "field 'manageRewardAddressActivityFemaleIcon'");
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_female, "field 'manageRewardAddressActivityFemale' and method 'click'");
    target.manageRewardAddressActivityFemale = finder.castView(view, R.id.manage_reward_address_activity_female, "field 'manageRewardAddressActivityFemale'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_phone, "field 'manageRewardAddressActivityPhone'");
    target.manageRewardAddressActivityPhone = finder.castView(view, R.id.manage_reward_address_activity_phone, "field 'manageRewardAddressActivityPhone'");
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_address, "field 'manageRewardAddressActivityAddress'");
    target.manageRewardAddressActivityAddress = finder.castView(view, R.id.manage_reward_address_activity_address, "field 'manageRewardAddressActivityAddress'");
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_set_default, "field 'manageRewardAddressActivitySetDefault' and method 'click'");
    target.manageRewardAddressActivitySetDefault = finder.castView(view, R.id.manage_reward_address_activity_set_default, "field 'manageRewardAddressActivitySetDefault'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.manage_reward_address_activity_set_default_layout, "field 'manageRewardAddressActivitySetDefaultLayout'");
    target.manageRewardAddressActivitySetDefaultLayout = finder.castView(view, R.id.manage_reward_address_activity_set_default_layout, "field 'manageRewardAddressActivitySetDefaultLayout'");
    // The back view is wired for clicks only and has no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Nulls every injected field but leaves the click listeners on the views, so tapping those views
   * afterwards still calls target.click.
   */
  @Override public void reset(T target) {
    target.currentActivityName = null;
    target.rightTextButton = null;
    target.manageRewardAddressActivityName = null;
    target.manageRewardAddressActivityMaleIcon = null;
    target.manageRewardAddressActivityMale = null;
    target.manageRewardAddressActivityFemaleIcon = null;
    target.manageRewardAddressActivityFemale = null;
    target.manageRewardAddressActivityPhone = null;
    target.manageRewardAddressActivityAddress = null;
    target.manageRewardAddressActivitySetDefault = null;
    target.manageRewardAddressActivitySetDefaultLayout = null;
  }
}
