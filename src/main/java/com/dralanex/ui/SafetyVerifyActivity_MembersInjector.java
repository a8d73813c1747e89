/*
 * Fills a SafetyVerifyActivity through Dagger: after the BaseActivity injector handles inherited
 * members, sessionService and investService are taken from their providers and assigned to the
 * instance.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyVerifyActivity_MembersInjector implements MembersInjector<SafetyVerifyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  /**
   * Provider order here is session then invest, matching the create factory's parameters; swapping
   * two Provider arguments of different types fails to compile rather than at run time.
   */
  public SafetyVerifyActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(SafetyVerifyActivity instance) {
    // Rejects a null instance with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  /**
   * Builds a new injector on each call and keeps no cache.
   */
  public static MembersInjector<SafetyVerifyActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {  
      return new SafetyVerifyActivity_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider);
  }
}
