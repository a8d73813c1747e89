/*
 * Injects sessionService, investService and myAccountService into a RechargeConfirmActivity2 once
 * the supertype injector has filled BaseActivity's members. The constructor stores one provider
 * per field, and create is a static factory for it. injectMembers throws NullPointerException for
 * a null instance before touching any field. Each call to injectMembers asks every provider again,
 * so the objects received follow the providers' own binding rules.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeConfirmActivity2_MembersInjector implements MembersInjector<RechargeConfirmActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public RechargeConfirmActivity2_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {  
    // assert only checks when assertions are enabled, so with them off null arguments are kept as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(RechargeConfirmActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, then the three services in the order sessionService,
    // investService, myAccountService.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<RechargeConfirmActivity2> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {  
      return new RechargeConfirmActivity2_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider, myAccountServiceProvider);
  }
}
