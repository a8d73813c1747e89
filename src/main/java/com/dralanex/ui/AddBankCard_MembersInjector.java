/*
 * Dagger members injector for AddBankCard. injectMembers first lets the BaseActivity injector fill
 * the inherited members, then sets sessionService and investService from their providers. create
 * is the factory that takes the three dependencies and returns this injector.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCard_MembersInjector implements MembersInjector<AddBankCard> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;


  public AddBankCard_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(AddBankCard instance) {  
    // A null instance is rejected up front with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is bound.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  public static MembersInjector<AddBankCard> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {    return new AddBankCard_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider);
  }
}
