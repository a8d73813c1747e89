/*
 * Fills the injected fields of ResetPaymentPasswordActivity. The constructor keeps the supertype
 * injector and two providers. injectMembers runs the BaseActivity injector, then sets
 * investService and sessionService from their providers.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPaymentPasswordActivity_MembersInjector implements MembersInjector<ResetPaymentPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public ResetPaymentPasswordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and fails later at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(ResetPaymentPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseActivity's fields are set before this class's
    // own.
    supertypeInjector.injectMembers(instance);
    instance.investService = investServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Static factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<ResetPaymentPasswordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {
      return new ResetPaymentPasswordActivity_MembersInjector(supertypeInjector, investServiceProvider, sessionServiceProvider);
  }
}
