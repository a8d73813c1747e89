/*
 * Dagger member injector for TradeDetailsActivity. It first runs the BaseActivity injector on the
 * instance, then fills the account and session service fields from their providers. create is a
 * static factory that only calls the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeDetailsActivity_MembersInjector implements MembersInjector<TradeDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> accountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public TradeDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> accountServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider shows
    // up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(TradeDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass fields. Each call asks the providers
    // again, so a binding that is not scoped gives a new object on every injection.
    supertypeInjector.injectMembers(instance);
    instance.accountService = accountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<TradeDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> accountServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    return new TradeDetailsActivity_MembersInjector(
        supertypeInjector, accountServiceProvider, sessionServiceProvider);
  }
}
