/*
 * Fills the investment-record fragment's two injected fields from providers. injectMembers first
 * runs the injector for Fragment, then takes one MyAccountService and one SessionService from
 * their providers and stores them on the instance. create is a static factory that builds the same
 * injector.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRecordProjectFrag_MembersInjector
    implements MembersInjector<InvestmentRecordProjectFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InvestmentRecordProjectFrag_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(InvestmentRecordProjectFrag instance) {
    // A null fragment is rejected at once, with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared on Fragment are handled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection takes a value from the provider; whether it is new or shared depends on how
    // the provider is bound.
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<InvestmentRecordProjectFrag> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new InvestmentRecordProjectFrag_MembersInjector(
        supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
