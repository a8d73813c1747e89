/*
 * Fills the injected members of FundTrusAccountOpen. injectMembers first hands the instance to the
 * BaseActivity injector, then assigns investService, authService, paymentService and
 * sessionService from their providers. The providers come in through the constructor or the static
 * create factory and are kept, so each injection asks each provider again.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.InvestService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundTrusAccountOpen_MembersInjector implements MembersInjector<FundTrusAccountOpen> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public FundTrusAccountOpen_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<InvestService> investServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(FundTrusAccountOpen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's fields.
    supertypeInjector.injectMembers(instance);
    // Each get may return a shared or a new instance, depending on how the provider is bound.
    instance.investService = investServiceProvider.get();
    instance.authService = authServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<FundTrusAccountOpen> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<InvestService> investServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new FundTrusAccountOpen_MembersInjector(supertypeInjector, investServiceProvider, authServiceProvider, paymentServiceProvider, sessionServiceProvider);
  }
}
