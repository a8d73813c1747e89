/*
 * Supplies SinaAddCardActivity's dependencies. injectMembers first runs BaseActivity's injector,
 * then takes one instance from each of the three providers for sessionService, myAccountService
 * and paymentService. create is a static shortcut to the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinaAddCardActivity_MembersInjector implements MembersInjector<SinaAddCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;

  public SinaAddCardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<PaymentService> paymentServiceProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider fails later
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public void injectMembers(SinaAddCardActivity instance) {
    // Fails at once with a clear message instead of deep inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether the same service comes back each time depends on
    // the provider.
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }

  public static MembersInjector<SinaAddCardActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<PaymentService> paymentServiceProvider) {  
    return new SinaAddCardActivity_MembersInjector(supertypeInjector, sessionServiceProvider, myAccountServiceProvider, paymentServiceProvider);
  }
}
