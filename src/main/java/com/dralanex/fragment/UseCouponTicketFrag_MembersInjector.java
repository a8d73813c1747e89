/*
 * Fills a coupon fragment's injected fields for Dagger. injectMembers first runs the BaseFragment
 * injector so inherited fields are set, then stores an InvestService and a SessionService from
 * their providers on the instance. create is a static factory around the constructor. The
 * SessionService must be in place before the fragment's onCreateView, which reads the token from
 * it.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseCouponTicketFrag_MembersInjector implements MembersInjector<UseCouponTicketFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public UseCouponTicketFrag_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts check for nulls only when assertions are enabled in the JVM; otherwise a null
    // provider fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(UseCouponTicketFrag instance) {  
    // A null target is rejected up front, so neither the supertype injector nor the providers are
    // invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first sets the inherited BaseFragment fields before this
    // class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.investService = investServiceProvider.get();
    // Each injection asks the providers anew, and whether they return shared instances depends on
    // how the providers are scoped.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<UseCouponTicketFrag> create(MembersInjector<BaseFragment> supertypeInjector, Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new UseCouponTicketFrag_MembersInjector(supertypeInjector, investServiceProvider, sessionServiceProvider);
  }
}
