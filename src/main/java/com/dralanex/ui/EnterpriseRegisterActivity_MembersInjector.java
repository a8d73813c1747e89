/*
 * Fills the injected fields of EnterpriseRegisterActivity for Dagger. It first runs the
 * BaseActivity injector and then sets authService and sessionService from their providers. The
 * static create method only wraps the constructor. Each injectMembers call asks both providers
 * again, so what the activity receives depends on how those providers are bound.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseRegisterActivity_MembersInjector 
implements MembersInjector<EnterpriseRegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public EnterpriseRegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    // These asserts reject null arguments only when assertions are enabled in the JVM; otherwise a
    // null provider surfaces later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(EnterpriseRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<EnterpriseRegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new EnterpriseRegisterActivity_MembersInjector(
        supertypeInjector, authServiceProvider, sessionServiceProvider);
  }
}
