/*
 * Sets the recharge-limit fragment's one injected field. injectMembers rejects a null instance,
 * runs the BaseFragment injector, then stores a MyAccountService taken from its provider; create
 * builds the same injector.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDRechargeLimitFrag_MembersInjector implements MembersInjector<JDRechargeLimitFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;

  /**
   * The null checks are asserts, so they run only when assertions are enabled.
   */
  public JDRechargeLimitFrag_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override public void injectMembers(JDRechargeLimitFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared on BaseFragment are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<JDRechargeLimitFrag> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider) {
    return new JDRechargeLimitFrag_MembersInjector(supertypeInjector, myAccountServiceProvider);
  }
}
