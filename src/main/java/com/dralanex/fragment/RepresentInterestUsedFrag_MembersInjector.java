/*
 * Fills the dependency fields of a RepresentInterestUsedFrag. The injector is built once from a
 * parent injector and two providers. Each injectMembers call first lets the parent injector fill
 * the Fragment-level members, then sets account and sessionService from new calls to each
 * provider's get(). Whether those calls return a shared object or a new one is decided by the
 * provider, not here.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepresentInterestUsedFrag_MembersInjector implements MembersInjector<RepresentInterestUsedFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public RepresentInterestUsedFrag_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // These asserts act only when the runtime has assertions enabled. With them off, a null
    // argument is stored anyway and shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RepresentInterestUsedFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RepresentInterestUsedFrag> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
    return new RepresentInterestUsedFrag_MembersInjector(supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
