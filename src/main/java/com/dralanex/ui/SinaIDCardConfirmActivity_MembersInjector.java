/*
 * Supplies the injected fields of SinaIDCardConfirmActivity for Dagger. injectMembers rejects a
 * null instance, runs the BaseActivity injector, and then sets sessionService and paymentService
 * from their providers in that order. create builds the injector from the same three dependencies
 * that the constructor takes.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinaIDCardConfirmActivity_MembersInjector implements MembersInjector<SinaIDCardConfirmActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;

  /**
   * The asserts check each dependency for null only when Java assertions are enabled. Without
   * them, a null provider is stored and fails later when injectMembers calls it.
   */
  public SinaIDCardConfirmActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PaymentService> paymentServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public void injectMembers(SinaIDCardConfirmActivity instance) {  
    // A null instance is rejected with an explicit message before any injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
  }

  public static MembersInjector<SinaIDCardConfirmActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PaymentService> paymentServiceProvider) {  
      return new SinaIDCardConfirmActivity_MembersInjector(supertypeInjector, sessionServiceProvider, paymentServiceProvider);
  }
}
