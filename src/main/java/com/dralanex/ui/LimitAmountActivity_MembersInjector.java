/*
 * Fills the injected members of a LimitAmountActivity. It runs the BaseActivity injector first and
 * then sets myAccountService from its provider.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitAmountActivity_MembersInjector implements MembersInjector<LimitAmountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public LimitAmountActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(LimitAmountActivity instance) {
    // A null instance is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() call is made for each injection, so whether activities share one service depends
    // on the provider.
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<LimitAmountActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider) {  
      return new LimitAmountActivity_MembersInjector(supertypeInjector, myAccountServiceProvider);
  }
}
