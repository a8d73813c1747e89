/*
 * Fills the injectable fields of InvestInfoConfirmActivity: BaseActivity's members first, then
 * four services from their providers. The list page service is the one dependency that the two
 * other confirm screens do not take. create is a static factory that hands all five arguments
 * unchanged to the constructor. Each injectMembers call asks every provider again, so a second
 * injection can replace the field values.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestInfoConfirmActivity_MembersInjector implements MembersInjector<InvestInfoConfirmActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<ListPageService> listPageServiceProvider;

  /**
   * Each Provider has its own type argument, so the compiler rejects arguments given in the wrong
   * order.
   */
  public InvestInfoConfirmActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider) {  
    // Java asserts are skipped unless assertions are enabled, so in a normal run a null provider
    // is kept and only surfaces as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert listPageServiceProvider != null;
    this.listPageServiceProvider = listPageServiceProvider;
  }

  @Override
  public void injectMembers(InvestInfoConfirmActivity instance) {  
    // The null check comes first, so nothing is injected and no provider is called for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before the subclass assignments, so BaseActivity's dependencies
    // are already set when this class's fields are filled.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.listPageService = listPageServiceProvider.get();
  }

  public static MembersInjector<InvestInfoConfirmActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider) {  
      return new InvestInfoConfirmActivity_MembersInjector(supertypeInjector, sessionServiceProvider, myAccountServiceProvider, investServiceProvider, listPageServiceProvider);
  }
}
