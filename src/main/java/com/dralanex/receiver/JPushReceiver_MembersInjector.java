/*
 * A Dagger members injector for JPushReceiver. injectMembers first runs the BroadcastReceiver
 * supertype injector, then assigns sessionService from its provider. create is the static factory.
 */
package com.dralanex.receiver;

import android.content.BroadcastReceiver;

import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JPushReceiver_MembersInjector implements MembersInjector<JPushReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public JPushReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {
    // These asserts run only when assertions are enabled, so null providers may otherwise pass
    // through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(JPushReceiver instance) {
    // A null instance fails fast with a NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<JPushReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {
    return new JPushReceiver_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
