/*
 * Fills the two @Inject fields of RepresentInterestOutDataFrag from providers, after first running
 * the injector for its Fragment supertype; create is a static factory for the same constructor.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepresentInterestOutDataFrag_MembersInjector implements MembersInjector<RepresentInterestOutDataFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The asserts reject null arguments only when the runtime has assertions enabled.
   */
  public RepresentInterestOutDataFrag_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RepresentInterestOutDataFrag instance) {  
    // A null instance fails fast here rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then a fresh get() from each provider fills account
    // and sessionService.
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RepresentInterestOutDataFrag> create(MembersInjector<Fragment> supertypeInjector, Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {  
      return new RepresentInterestOutDataFrag_MembersInjector(supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
