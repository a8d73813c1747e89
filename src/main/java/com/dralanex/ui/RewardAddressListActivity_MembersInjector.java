/*
 * Dagger member injector for RewardAddressListActivity. It first runs the BaseActivity injector on
 * the instance, then fills sessionService and prizeService from their providers.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardAddressListActivity_MembersInjector implements MembersInjector<RewardAddressListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PrizeService> prizeServiceProvider;

  /**
   * These asserts reject null arguments only when Java assertions are enabled.
   */
  public RewardAddressListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert prizeServiceProvider != null;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  @Override
  public void injectMembers(RewardAddressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether instances are shared depends on each provider's
    // scope.
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  /**
   * Static factory; equivalent to calling the constructor with the same three arguments.
   */
  public static MembersInjector<RewardAddressListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    return new RewardAddressListActivity_MembersInjector(
        supertypeInjector, sessionServiceProvider, prizeServiceProvider);
  }
}
