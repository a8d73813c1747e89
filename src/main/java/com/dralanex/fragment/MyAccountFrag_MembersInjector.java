/*
 * Fills the injectable fields of a MyAccountFrag. injectMembers first hands the instance to the
 * BaseFragment injector, so inherited fields are set before this class's own. It then takes one
 * MyAccountService and one SessionService from their providers and stores them in accountService
 * and sessionService. The providers are asked on every call, so whether the same objects come back
 * each time depends on how they are bound.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFrag_MembersInjector implements MembersInjector<MyAccountFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyAccountService> accountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public MyAccountFrag_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyAccountService> accountServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;  
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(MyAccountFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.accountService = accountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<MyAccountFrag> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyAccountService> accountServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new MyAccountFrag_MembersInjector(
        supertypeInjector, accountServiceProvider, sessionServiceProvider);
  }
}
