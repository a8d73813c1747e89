/*
 * Supplies SinaAddCardConfirmActivity's dependencies. injectMembers runs BaseActivity's injector
 * on the instance first, then assigns sessionService, investService, paymentService and
 * myAccountService, each from its own provider. The constructor stores the base injector and the
 * four providers, and create is a static shortcut to it.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinaAddCardConfirmActivity_MembersInjector implements MembersInjector<SinaAddCardConfirmActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public SinaAddCardConfirmActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<PaymentService> paymentServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {  
    // Null arguments are caught here only when assertions are enabled; otherwise a null provider
    // fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(SinaAddCardConfirmActivity instance) {
    // A null instance is rejected with an explicit NullPointerException before the base injector
    // is ever reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's four service fields.
    supertypeInjector.injectMembers(instance);
    // Each of the four fields gets its own get() call on every injection; whether a service is
    // shared across screens depends on the provider.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<SinaAddCardConfirmActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<PaymentService> paymentServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {  
    return new SinaAddCardConfirmActivity_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider, paymentServiceProvider, myAccountServiceProvider);
  }
}
