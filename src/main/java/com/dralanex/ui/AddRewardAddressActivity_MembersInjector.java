/*
 * Fills the activity's two service fields: it first lets the base-class injector handle
 * BaseActivity's members, then takes a value from each Provider on every call.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRewardAddressActivity_MembersInjector implements MembersInjector<AddRewardAddressActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PrizeService> prizeServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public AddRewardAddressActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PrizeService> prizeServiceProvider, Provider<SessionService> sessionServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prizeServiceProvider != null;
    this.prizeServiceProvider = prizeServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(AddRewardAddressActivity instance) {
    // A null instance fails at once with a message instead of failing later on field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's fields.
    supertypeInjector.injectMembers(instance);
    instance.prizeService = prizeServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Static factory that passes its arguments straight to the constructor.
   */
  public static MembersInjector<AddRewardAddressActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PrizeService> prizeServiceProvider, Provider<SessionService> sessionServiceProvider) {
      return new AddRewardAddressActivity_MembersInjector(supertypeInjector, prizeServiceProvider, sessionServiceProvider);
  }
}
