/*
 * Dagger members injector for GesturePasswordActivity. injectMembers first runs the BaseActivity
 * injector on the instance and then sets sessionService, so supertype fields are filled before the
 * subclass field. A null instance is rejected with NullPointerException. The constructor's asserts
 * check the arguments only when assertions are enabled.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturePasswordActivity_MembersInjector implements MembersInjector<GesturePasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public GesturePasswordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(GesturePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection; whether each activity gets a shared or a new
    // SessionService depends on how the provider is bound.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<GesturePasswordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
      return new GesturePasswordActivity_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
