/*
 * Fills VipFragment's three injected service fields from providers. The supertype injector runs
 * first for Fragment's own members, then each provider's get() supplies one field. create is a
 * static factory that forwards to the constructor, which asserts each argument is non-null when
 * assertions are enabled.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<ListPageService> listProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public VipFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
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
  public void injectMembers(VipFragment instance) {
    // A null instance fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the fragment's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injectMembers call, so whether instances are shared depends
    // on each provider.
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<VipFragment> create(MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new VipFragment_MembersInjector(
        supertypeInjector, listProvider, authServiceProvider, sessionServiceProvider);
  }
}
