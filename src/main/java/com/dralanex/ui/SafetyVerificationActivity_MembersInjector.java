/*
 * Fills a SafetyVerificationActivity through Dagger: the BaseActivity injector runs first for
 * inherited members, then authService and sessionService are taken from their providers and
 * written to the instance.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyVerificationActivity_MembersInjector implements MembersInjector<SafetyVerificationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Null checks are asserts, effective only with assertions enabled; a null provider would
   * otherwise fail inside injectMembers.
   */
  public SafetyVerificationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(SafetyVerificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<SafetyVerificationActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new SafetyVerificationActivity_MembersInjector(supertypeInjector, authServiceProvider, sessionServiceProvider);
  }
}
