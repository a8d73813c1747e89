/*
 * Fills LaunchPageActivity's injected fields. injectMembers first runs the BaseActivity injector
 * on the instance, then sets authService and sessionService by calling get on their providers each
 * time it is called. create is a static factory that passes its arguments to the constructor. The
 * constructor's null checks are asserts, so they only run when Java assertions are enabled.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchPageActivity_MembersInjector implements MembersInjector<LaunchPageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public LaunchPageActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(LaunchPageActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are filled first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<LaunchPageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new LaunchPageActivity_MembersInjector(
        supertypeInjector, authServiceProvider, sessionServiceProvider);
  }
}
