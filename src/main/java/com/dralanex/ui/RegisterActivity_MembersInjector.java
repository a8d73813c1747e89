/*
 * Injects authService and sessionService into a RegisterActivity after the supertype injector has
 * filled BaseActivity's members. The constructor keeps one provider per field, and create forwards
 * to it. injectMembers throws NullPointerException on a null instance; otherwise it sets both
 * fields from provider calls made anew on every injection.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public RegisterActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts check only when assertions are enabled; with them off, null arguments are
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection goes first, so BaseActivity's fields are already set when authService
    // and sessionService are assigned.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new RegisterActivity_MembersInjector(supertypeInjector, authServiceProvider, sessionServiceProvider);
  }
}
