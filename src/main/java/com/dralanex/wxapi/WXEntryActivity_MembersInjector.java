/*
 * Dagger members injector that fills WXEntryActivity's injected fields. It first runs the
 * BaseActivity injector for inherited members, then assigns sessionService and homeService from
 * their providers. Instances come from the static create factory; the constructor asserts that
 * each dependency is non-null, which is checked only when assertions are enabled.
 */
package com.dralanex.wxapi;

import com.dralanex.BaseActivity;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<HomeService> homeServiceProvider;

  public WXEntryActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<HomeService> homeServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {  
    // Rejects a null target up front with a clear message, rather than failing later on a field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call takes whatever the provider supplies; whether that is a new or a shared instance
    // depends on the provider's binding.
    instance.sessionService = sessionServiceProvider.get(); 
    instance.homeService = homeServiceProvider.get(); 
  }

  public static MembersInjector<WXEntryActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<HomeService> homeServiceProvider) {  
      return new WXEntryActivity_MembersInjector(supertypeInjector, sessionServiceProvider, homeServiceProvider);
  }
}
