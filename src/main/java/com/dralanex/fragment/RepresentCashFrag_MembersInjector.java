/*
 * Fills the two injected fields of RepresentCashFrag. injectMembers rejects a null instance and
 * runs the Fragment supertype injector first. It then stores a MyAccountService from
 * accountProvider in account and a SessionService in sessionService. The fragment needs both
 * fields set before initData reads the token and getRewardTicket calls account.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepresentCashFrag_MembersInjector implements MembersInjector<RepresentCashFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public RepresentCashFrag_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // These checks apply only when assertions are enabled, so a null provider may otherwise show
    // up only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RepresentCashFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RepresentCashFrag> create(
      MembersInjector<Fragment> supertypeInjector, 
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new RepresentCashFrag_MembersInjector(
        supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
