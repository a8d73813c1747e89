/*
 * Fills MyAwardActivity's injected members. The base-class injector runs first, then
 * sessionService is taken from its provider on each call.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAwardActivity_MembersInjector implements MembersInjector<MyAwardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public MyAwardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null here fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(MyAwardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the superclass first means BaseActivity's members are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<MyAwardActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {  
      // Factory that builds the injector from its two dependencies.
      return new MyAwardActivity_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
