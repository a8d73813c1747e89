/*
 * Fills an InvestmentRecordPaidFrag's account and sessionService fields. injectMembers runs the
 * Fragment supertype injector on the instance, then takes one MyAccountService and one
 * SessionService from the providers passed to the constructor or to create.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRecordPaidFrag_MembersInjector implements MembersInjector<InvestmentRecordPaidFrag> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InvestmentRecordPaidFrag_MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // Java asserts only take effect with assertions enabled; without them a null provider fails at
    // its first get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(InvestmentRecordPaidFrag instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, then the two fields that the fragment's initData and
    // getListPageData read.
    supertypeInjector.injectMembers(instance);
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<InvestmentRecordPaidFrag> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<MyAccountService> accountProvider,
      Provider<SessionService> sessionServiceProvider) {  
    return new InvestmentRecordPaidFrag_MembersInjector(supertypeInjector, accountProvider, sessionServiceProvider);
  }
}
