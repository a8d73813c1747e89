/*
 * Fills the dependencies of a PrivacyAgreementActivity: the BaseActivity injector runs first, then
 * sessionService is taken from its provider. create is a static factory that calls the same
 * constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyAgreementActivity_MembersInjector implements MembersInjector<PrivacyAgreementActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public PrivacyAgreementActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
    // These asserts check only when Java assertions are enabled; with them off, null arguments are
    // stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(PrivacyAgreementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own, so BaseActivity's members are already
    // set when sessionService is assigned.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<PrivacyAgreementActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
      return new PrivacyAgreementActivity_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
