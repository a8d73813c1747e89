/*
 * Fills MiddleFragment's three injected service fields from the providers it was built with, after
 * letting the Fragment-level injector handle the superclass. Its factory method only passes its
 * arguments to the constructor. Each injectMembers call fetches a value from every provider, so
 * whether the fragment gets a shared or a new service object depends on the bindings behind those
 * providers.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleFragment_MembersInjector implements MembersInjector<MiddleFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<ListPageService> listProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public MiddleFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider, Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    // These assertions run only when assertions are enabled. Otherwise, a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(MiddleFragment instance) {
    // Rejects a null target before any provider is called, so no provider is consulted for a
    // target that cannot be filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, and then this class's fields, in the same order
    // as the constructor arguments.
    supertypeInjector.injectMembers(instance);
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<MiddleFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new MiddleFragment_MembersInjector(
        supertypeInjector, listProvider, authServiceProvider, sessionServiceProvider);
  }
}
