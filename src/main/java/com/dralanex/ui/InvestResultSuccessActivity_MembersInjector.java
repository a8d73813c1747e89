/*
 * Fills the two injected service fields of InvestResultSuccessActivity for Dagger, after the
 * BaseActivity injector has filled the inherited members. create and the constructor only store
 * the supertype injector and the two providers. injectMembers does the work, calling get on each
 * provider every time it runs.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestResultSuccessActivity_MembersInjector implements MembersInjector<InvestResultSuccessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InvestResultSuccessActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentService> paymentServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null argument shows up later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(InvestResultSuccessActivity instance) {  
    // A null activity is rejected before any injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, then the two fields declared on this activity.
    supertypeInjector.injectMembers(instance);
    instance.paymentService = paymentServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<InvestResultSuccessActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentService> paymentServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new InvestResultSuccessActivity_MembersInjector(supertypeInjector, paymentServiceProvider, sessionServiceProvider);
  }
}
