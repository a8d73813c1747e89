/*
 * Dagger members injector for WithdrawStatusActivity. After the BaseActivity injector runs, it
 * sets account and sessionService from their providers; these are the fields the activity's
 * initData and status request read.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawStatusActivity_MembersInjector implements MembersInjector<WithdrawStatusActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public WithdrawStatusActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // Assertions only; with them disabled, a null provider is stored and fails on injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(WithdrawStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes first, then this class's two fields in declaration order.
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Factory that forwards to the constructor.
   */
  public static MembersInjector<WithdrawStatusActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {    return new WithdrawStatusActivity_MembersInjector(supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
