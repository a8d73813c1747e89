/*
 * Dagger members injector for RuiApplication. injectMembers first runs the supertype injector and
 * then sets sessionService from its provider. RuiApplication.onCreate reaches it through
 * component().inject. create is the factory the generated component uses to build it.
 */
package com.dralanex;

import android.app.Application;

import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuiApplication_MembersInjector implements MembersInjector<RuiApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public RuiApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {  
    // The asserts only fire when the JVM runs with assertions enabled; otherwise null providers
    // are stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(RuiApplication instance) {
    // A null target fails fast with NullPointerException instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own field, so inherited injected state is
    // set first.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once on the provider and assigns the result directly to the
    // package-visible field.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<RuiApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {  
    return new RuiApplication_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
