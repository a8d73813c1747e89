/*
 * Dagger members injector for WithdrawConfirmBindCardActivity, shaped like the confirm-screen
 * injector. The BaseActivity fields are injected first through the supertype injector, then
 * sessionService and investService are assigned from their providers on each injectMembers call.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawConfirmBindCardActivity_MembersInjector implements MembersInjector<WithdrawConfirmBindCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  public WithdrawConfirmBindCardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {  
    // Checked only when assertions are enabled. With them off, a null argument is stored and shows
    // up as a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(WithdrawConfirmBindCardActivity instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  /**
   * Factory that just forwards its three arguments to the constructor.
   */
  public static MembersInjector<WithdrawConfirmBindCardActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {    return new WithdrawConfirmBindCardActivity_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider);
  }
}
