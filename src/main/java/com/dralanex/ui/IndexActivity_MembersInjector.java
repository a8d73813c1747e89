/*
 * Dagger members injector for IndexActivity. injectMembers runs the BaseActivity injector on the
 * instance first, then sets home, sessionService and authService in that order, each from its own
 * provider. A null instance is rejected with NullPointerException before anything is set. The
 * constructor's asserts check its arguments only when assertions are enabled. create is a static
 * factory that passes all four arguments to the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomeService> homeProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public IndexActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeService> homeProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeProvider != null;
    this.homeProvider = homeProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get runs on every injection, so an activity created again receives whatever instances
    // the providers return at that time.
    instance.home = homeProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<IndexActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<HomeService> homeProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {  
      return new IndexActivity_MembersInjector(supertypeInjector, homeProvider, sessionServiceProvider, authServiceProvider);
  }
}
