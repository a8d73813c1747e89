/*
 * Fills a recharge-limit fragment's injected fields for Dagger. injectMembers first runs the
 * BaseFragment injector so inherited fields are set, then takes a MyAccountService from its
 * provider and stores it on the instance. create is a static factory around the constructor.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UmbpayRechargeLimitFrag_MembersInjector implements MembersInjector<UmbpayRechargeLimitFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public UmbpayRechargeLimitFrag_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider) {  
    // These asserts check for nulls only when the JVM runs with assertions enabled; otherwise a
    // null provider surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(UmbpayRechargeLimitFrag instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, and whether it returns a shared instance depends
    // on how that provider is scoped.
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<UmbpayRechargeLimitFrag> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider) {  
      return new UmbpayRechargeLimitFrag_MembersInjector(supertypeInjector, myAccountServiceProvider);
  }
}
