/*
 * Fills the @Inject fields of SinaInvestActivity from Dagger providers. injectMembers first hands
 * the instance to the BaseActivity injector, then sets paymentService and sessionService from
 * their providers. create is a static factory for the same constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinaInvestActivity_MembersInjector implements MembersInjector<SinaInvestActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public SinaInvestActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentService> paymentServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts run only when assertions are enabled, so otherwise a null provider surfaces
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;  
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(SinaInvestActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so fields declared in BaseActivity are filled before this
    // class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether it returns a shared or a new instance depends on
    // its binding.
    instance.paymentService = paymentServiceProvider.get();  
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<SinaInvestActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentService> paymentServiceProvider, Provider<SessionService> sessionServiceProvider) {      
    return new SinaInvestActivity_MembersInjector(supertypeInjector, paymentServiceProvider, sessionServiceProvider);
  }
}
