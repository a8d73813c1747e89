/*
 * Injects four service fields into a RechargeActivity after handing BaseActivity's fields to the
 * supertype injector. The constructor keeps one provider per field, and create simply forwards to
 * it. injectMembers rejects a null instance with a NullPointerException, then asks each provider
 * for a value in declaration order. A provider is queried on every injectMembers call, so whether
 * the activity shares an instance with others depends on how each provider is bound.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;

  public RechargeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<PaymentService> paymentServiceProvider) {  
    // Each assert checks only when assertions are enabled; with them off, null arguments are
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so its fields are set before myAccountService,
    // sessionService, investService and paymentService.
    supertypeInjector.injectMembers(instance);
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }

  public static MembersInjector<RechargeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<PaymentService> paymentServiceProvider) {  
      return new RechargeActivity_MembersInjector(supertypeInjector, myAccountServiceProvider, sessionServiceProvider, investServiceProvider, paymentServiceProvider);
  }
}
