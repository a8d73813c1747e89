/*
 * Dagger members injector for WithdrawConfirmActivity2: it first runs the BaseActivity injector on
 * the instance, then fills sessionService and investService from their providers.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawConfirmActivity2_MembersInjector implements MembersInjector<WithdrawConfirmActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  /**
   * The asserts only run when Java assertions are enabled; otherwise null arguments are stored
   * unchecked.
   */
  public WithdrawConfirmActivity2_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(WithdrawConfirmActivity2 instance) {  
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then the two services, each taken fresh from its
    // provider on every call.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  /**
   * Static factory that only forwards its three arguments to the constructor.
   */
  public static MembersInjector<WithdrawConfirmActivity2> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {  
      return new WithdrawConfirmActivity2_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider);
  }
}
