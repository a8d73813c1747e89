/*
 * Fills the two injected service fields of RepresentCashOutDataFrag from providers, after first
 * applying the injector given for its Fragment supertype. create and the constructor only store
 * the three collaborators. Each injectMembers call asks both providers again, so whether fragments
 * share a service instance is up to the providers.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepresentCashOutDataFrag_MembersInjector implements MembersInjector<RepresentCashOutDataFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public RepresentCashOutDataFrag_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RepresentCashOutDataFrag instance) {
    // A null instance is refused up front, before the supertype injector or either provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Supertype members are set first, then account and sessionService, which the fragment reads
    // in initData and getRewardTicket.
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RepresentCashOutDataFrag> create(MembersInjector<Fragment> supertypeInjector, Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {  
    return new RepresentCashOutDataFrag_MembersInjector(supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
