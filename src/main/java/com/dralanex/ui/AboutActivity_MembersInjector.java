/*
 * Fills an AboutActivity's injected members. The BaseActivity injector runs first, then
 * authService and sessionService are each set from their provider, with a fresh get() call on
 * every injection. create is a static factory that calls the same constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public AboutActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException rather than partway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<AboutActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new AboutActivity_MembersInjector(supertypeInjector, authServiceProvider, sessionServiceProvider);
  }
}
