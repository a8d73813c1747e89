/*
 * Fills the two service fields of a ManageRewardAddressActivity for Dagger. injectMembers first
 * lets the BaseActivity injector set the inherited fields, then takes one SessionService and one
 * PrizeService from their providers. The static create method is the factory that builds the
 * injector from its three collaborators.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageRewardAddressActivity_MembersInjector implements MembersInjector<ManageRewardAddressActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PrizeService> prizeServiceProvider;

  public ManageRewardAddressActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked and fails only when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert prizeServiceProvider != null;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  @Override
  public void injectMembers(ManageRewardAddressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the subclass fields are set on an already injected
    // base.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  public static MembersInjector<ManageRewardAddressActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {
  return new ManageRewardAddressActivity_MembersInjector(supertypeInjector, sessionServiceProvider, prizeServiceProvider);
  }
}
