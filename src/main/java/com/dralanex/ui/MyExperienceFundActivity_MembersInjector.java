/*
 * Fills MyExperienceFundActivity's myAccountService and sessionService fields for Dagger. create
 * or the constructor keeps the BaseActivity injector plus two providers, and injectMembers runs
 * the base-class injection before taking one instance from each provider.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExperienceFundActivity_MembersInjector implements MembersInjector<MyExperienceFundActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The asserts guard the stored arguments only when assertions are enabled. All fields are final,
   * so the injector is fixed once built.
   */
  public MyExperienceFundActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(MyExperienceFundActivity instance) {
    // A null instance is rejected up front, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the subclass fields are assigned after anything
    // BaseActivity needs.
    supertypeInjector.injectMembers(instance);
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<MyExperienceFundActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new MyExperienceFundActivity_MembersInjector(supertypeInjector, myAccountServiceProvider, sessionServiceProvider);
  }
}
