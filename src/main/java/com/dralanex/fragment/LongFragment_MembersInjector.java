/*
 * Fills LongFragment's three @Inject service fields from providers after running the injector for
 * its Fragment supertype. Each injectMembers call asks every provider for a value, so whether
 * instances are shared depends on the providers.
 */
package com.dralanex.fragment;

import android.support.v4.app.Fragment;

import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongFragment_MembersInjector implements MembersInjector<LongFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<ListPageService> listProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public LongFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    // These asserts are checked only when assertions are enabled at runtime.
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
  public void injectMembers(LongFragment instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<LongFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    return new LongFragment_MembersInjector(
        supertypeInjector, listProvider, authServiceProvider, sessionServiceProvider);
  }
}
