/*
 * Performs Dagger field injection for RepresentInterestFrag, which its onCreateView triggers
 * through App.cmpt: injectMembers runs the Fragment supertype injector, then fills account and
 * sessionService from the providers given to create or the constructor.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepresentInterestFrag_MembersInjector implements MembersInjector<RepresentInterestFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public RepresentInterestFrag_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {
    // These asserts are checked only when Java assertions are enabled, so a null provider may
    // otherwise be stored and fail at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RepresentInterestFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, and each call asks the providers anew; the fragment needs
    // sessionService set here before its initData reads the token.
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RepresentInterestFrag> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
      return new RepresentInterestFrag_MembersInjector(supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
