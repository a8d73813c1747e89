/*
 * Fills an IndexFrag's injectable fields. injectMembers first runs the BaseFragment injector on
 * the same instance. It then takes one HomeService, one SessionService and one MyAccountService
 * from the providers given at construction and stores them in the fragment's home, sessionService
 * and myAccountService fields.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.HomeService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFrag_MembersInjector implements MembersInjector<IndexFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HomeService> homeProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public IndexFrag_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomeService> homeProvider, Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {  
    // These null checks are Java assert statements, so they only run when assertions are enabled
    // in the VM; otherwise a null provider fails later, at its first get inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeProvider != null;
    this.homeProvider = homeProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(IndexFrag instance) {
    // A null fragment is rejected before any provider or the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment injector runs first, so superclass fields are set before this class's
    // three.
    supertypeInjector.injectMembers(instance);
    instance.home = homeProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  /**
   * Factory that only forwards its four arguments to the constructor.
   */
  public static MembersInjector<IndexFrag> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomeService> homeProvider, Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {  
    return new IndexFrag_MembersInjector(supertypeInjector, homeProvider, sessionServiceProvider, myAccountServiceProvider);
  }
}
