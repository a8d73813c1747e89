/*
 * Fills the injected field of SinaFundAccountOpenActivity for Dagger. injectMembers first
 * delegates to the BaseActivity injector and then sets sessionService from its provider. create is
 * the factory that builds the injector. The constructor's asserts check the two dependencies only
 * when Java assertions are enabled.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinaFundAccountOpenActivity_MembersInjector implements MembersInjector<SinaFundAccountOpenActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public SinaFundAccountOpenActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(SinaFundAccountOpenActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseActivity's fields are ready before this
    // class's own field is set.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so the field holds whatever instance the provider returns
    // at that moment.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<SinaFundAccountOpenActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
      return new SinaFundAccountOpenActivity_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
