/*
 * Fills the two service fields of a UseRewardTicketFrag from its providers, after the BaseFragment
 * injector has handled the inherited members. create and the constructor only store the three
 * collaborators.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseRewardTicketFrag_MembersInjector implements MembersInjector<UseRewardTicketFrag> {
  @Override
  public void injectMembers(UseRewardTicketFrag instance) {
    // A null instance is rejected with a NullPointerException before any injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again, so whether instances are shared depends on the
    // providers.
    instance.investService = investServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public UseRewardTicketFrag_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts check for null only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<UseRewardTicketFrag> create(MembersInjector<BaseFragment> supertypeInjector, Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new UseRewardTicketFrag_MembersInjector(supertypeInjector, investServiceProvider, sessionServiceProvider);
  }
}
