/*
 * Injects a UseInvestTicketActivity. injectMembers rejects null, runs the BaseActivity injector,
 * then sets sessionService and investService from providers held since construction; create simply
 * calls the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseInvestTicketActivity_MembersInjector implements MembersInjector<UseInvestTicketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  /**
   * These asserts run only with assertions enabled, so in a normal build a null argument is
   * accepted here and surfaces later at injection.
   */
  public UseInvestTicketActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(UseInvestTicketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injectMembers call, so whether activities share one service instance
    // depends on the provider's scoping.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  public static MembersInjector<UseInvestTicketActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {  
      return new UseInvestTicketActivity_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider);
  }
}
