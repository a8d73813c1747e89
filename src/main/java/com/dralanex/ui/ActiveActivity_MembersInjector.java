/*
 * Fills the injected fields of an ActiveActivity. injectMembers first runs the BaseActivity
 * injector, then sets homeService and sessionService by calling get on their providers. create is
 * a static factory for the same constructor. A null instance throws NullPointerException. The
 * constructor's null checks are Java asserts, so they run only when assertions are enabled.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveActivity_MembersInjector implements MembersInjector<ActiveActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomeService> homeServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public ActiveActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeService> homeServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(ActiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so BaseActivity's dependencies are in place before this
    // class's own.
    supertypeInjector.injectMembers(instance);
    instance.homeService = homeServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<ActiveActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeService> homeServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new ActiveActivity_MembersInjector(supertypeInjector, homeServiceProvider, sessionServiceProvider);
  }
}
