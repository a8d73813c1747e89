/*
 * Dagger injector for LoginPasswordResetActivity that sets its authService and sessionService
 * fields. The constructor, reached through create, stores the BaseActivity injector and the two
 * providers, asserting each is non-null only when assertions are on. injectMembers rejects a null
 * instance with NullPointerException and delegates to the base injector before touching subclass
 * fields. It then assigns one value from each provider per call; a scoped provider may return a
 * shared instance and an unscoped one a new one.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordResetActivity_MembersInjector implements MembersInjector<LoginPasswordResetActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public LoginPasswordResetActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(LoginPasswordResetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<LoginPasswordResetActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new LoginPasswordResetActivity_MembersInjector(supertypeInjector, authServiceProvider, sessionServiceProvider);
  }
}
