/*
 * Fills the dependency fields of a SettingFrag in a fixed order. The BaseFragment injector runs
 * first, so members declared on the base class are set before sessionService, paymentService and
 * authService are read from their providers. The static create method and the constructor take the
 * same arguments in the same order. Each provider is typed, so passing two of them in the wrong
 * order does not compile.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.AuthService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFrag_MembersInjector implements MembersInjector<SettingFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public SettingFrag_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<AuthService> authServiceProvider) {  
    // These null checks are asserts, so they run only when assertions are enabled. Otherwise a
    // null provider is kept and fails with a NullPointerException the first time injectMembers
    // calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(SettingFrag instance) {
    // A null target is rejected before the parent injector or any provider is called, so no
    // provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<SettingFrag> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<AuthService> authServiceProvider) {  
    return new SettingFrag_MembersInjector(supertypeInjector, sessionServiceProvider, paymentServiceProvider, authServiceProvider);
  }
}
