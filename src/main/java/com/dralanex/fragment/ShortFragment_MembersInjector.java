/*
 * Fills ShortFragment's @Inject fields. The plain Fragment injector runs first, then list,
 * authService and sessionService each receive the value of their own provider's get().
 * ShortFragment reads sessionService and list as soon as initData runs, so these fields have to be
 * filled before that. The constructor only stores its four arguments and does no other work.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortFragment_MembersInjector implements MembersInjector<ShortFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<ListPageService> listProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public ShortFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // These null checks are asserts and run only with assertions enabled. With them off, a null is
    // stored and fails later inside injectMembers.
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
  public void injectMembers(ShortFragment instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before the subclass fields are set, so members of the parent
    // class are filled first.
    supertypeInjector.injectMembers(instance);
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * create is a static factory that takes the same arguments, in the same order, as the
   * constructor.
   */
  public static MembersInjector<ShortFragment> create(
      MembersInjector<Fragment> supertypeInjector, 
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    return new ShortFragment_MembersInjector(supertypeInjector, listProvider, authServiceProvider, sessionServiceProvider);
  }
}
