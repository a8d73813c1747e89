/*
 * Fills the injected fields of CreateGesturePasswordActivity for Dagger. It first runs the
 * BaseActivity injector and then sets sessionService and authService from their providers. The
 * static create method only wraps the constructor. Each injectMembers call asks both providers
 * again, so what the activity receives depends on how those providers are bound.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGesturePasswordActivity_MembersInjector 
implements MembersInjector<CreateGesturePasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public CreateGesturePasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
    Provider<SessionService> sessionServiceProvider, 
    Provider<AuthService> authServiceProvider) {
    // These asserts reject null arguments only when assertions are enabled in the JVM; otherwise a
    // null provider surfaces later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(CreateGesturePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<CreateGesturePasswordActivity> create(MembersInjector<BaseActivity> 
      supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<AuthService> 
      authServiceProvider) {
    return new CreateGesturePasswordActivity_MembersInjector(supertypeInjector, 
        sessionServiceProvider, authServiceProvider);
  }
}
