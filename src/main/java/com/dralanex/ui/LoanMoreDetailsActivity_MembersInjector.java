/*
 * Fills the three @Inject service fields of LoanMoreDetailsActivity from Dagger providers, after
 * the BaseActivity injector fills the inherited fields. Each injectMembers call asks every
 * provider again through get, so any sharing of instances depends on the providers themselves.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanMoreDetailsActivity_MembersInjector
    implements MembersInjector<LoanMoreDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ListPageService> loanServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public LoanMoreDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ListPageService> loanServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AuthService> authServiceProvider) {
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loanServiceProvider != null;
    this.loanServiceProvider = loanServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(LoanMoreDetailsActivity instance) {
    // A null instance throws before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's three services in declaration
    // order.
    supertypeInjector.injectMembers(instance);
    instance.loanService = loanServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoanMoreDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ListPageService> loanServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<AuthService> authServiceProvider) {
    return new LoanMoreDetailsActivity_MembersInjector(
        supertypeInjector, loanServiceProvider, sessionServiceProvider, authServiceProvider);
  }
}
