/*
 * Fills the injectable service fields of InvestConfirm2Activity from a dependency graph. The
 * BaseActivity injector runs first, so inherited fields are ready before sessionService,
 * myAccountService and investService are assigned from their providers. The static create method
 * passes its arguments straight to the constructor, in the same order.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestConfirm2Activity_MembersInjector implements MembersInjector<InvestConfirm2Activity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  /**
   * Here the order is session, account, then invest, which differs from the other confirm screen.
   * Because each Provider has a distinct type argument, a swapped call fails to compile.
   */
  public InvestConfirm2Activity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<InvestService> investServiceProvider) {  
    // The asserts take effect only when assertions are enabled at runtime. Otherwise a null
    // provider is accepted here and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(InvestConfirm2Activity instance) {  
    // Null targets are refused with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  public static MembersInjector<InvestConfirm2Activity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<InvestService> investServiceProvider) {  
      return new InvestConfirm2Activity_MembersInjector(supertypeInjector, sessionServiceProvider, myAccountServiceProvider, investServiceProvider);
  }
}
