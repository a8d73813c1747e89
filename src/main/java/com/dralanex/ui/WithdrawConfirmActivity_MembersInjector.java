/*
 * Dagger members injector for WithdrawConfirmActivity. It first injects the BaseActivity fields
 * through the supertype injector, then fills sessionService and investService by calling get() on
 * each provider every time injectMembers runs.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawConfirmActivity_MembersInjector implements MembersInjector<WithdrawConfirmActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  public WithdrawConfirmActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later inside injectMembers with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(WithdrawConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields go first, so base-class state is set before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with the three arguments.
   */
  public static MembersInjector<WithdrawConfirmActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {    return new WithdrawConfirmActivity_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider);
  }
}
