/*
 * Fills the injected members of a LoanDetailsActivity. It first runs the BaseActivity injector,
 * then assigns account, investService, listPageService, sessionService and authService from their
 * providers. get() is called on every provider for each injection, so whether these instances are
 * shared across activities depends on how each provider is scoped.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDetailsActivity_MembersInjector implements MembersInjector<LoanDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<ListPageService> listPageServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public LoanDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> accountProvider, Provider<InvestService> investServiceProvider,
      Provider<ListPageService> listPageServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AuthService> authServiceProvider) {  
    // These asserts check arguments only when assertions are enabled; without them a null provider
    // is kept and only fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert listPageServiceProvider != null;
    this.listPageServiceProvider = listPageServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(LoanDetailsActivity instance) {
    // The explicit check gives a clear message instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are set before this class's own fields, matching how a superclass is set up
    // before its subclass.
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.investService = investServiceProvider.get();
    instance.listPageService = listPageServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  /**
   * The arguments are passed on in the constructor's order; mixing up two providers of different
   * types would not compile, so each provider stays with its field.
   */
  public static MembersInjector<LoanDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> accountProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {  
      return new LoanDetailsActivity_MembersInjector(supertypeInjector, accountProvider, investServiceProvider, listPageServiceProvider, sessionServiceProvider, authServiceProvider);
  }
}
