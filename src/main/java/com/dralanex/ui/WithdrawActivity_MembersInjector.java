/*
 * Dagger members injector for WithdrawActivity. After a null check that throws
 * NullPointerException, it runs the BaseActivity injector. It then assigns the account, payment
 * and session services in that order, calling each provider's get() once per injection. The four
 * constructor arguments are held in final fields and checked only by asserts, so a null provider
 * shows up as a NullPointerException when injectMembers runs and assertions are off. create simply
 * forwards its four arguments to the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public WithdrawActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection happens first, before any of the three service fields are set.
    supertypeInjector.injectMembers(instance);
    instance.myAccountService = myAccountServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    // Whether the three services are new or shared objects depends on how each provider is bound.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<WithdrawActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    return new WithdrawActivity_MembersInjector(supertypeInjector, myAccountServiceProvider,
        paymentServiceProvider, sessionServiceProvider);
  }
}
