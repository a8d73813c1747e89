/*
 * Dagger's members injector for AllProjectIFrag. injectMembers runs the BaseFragment injector
 * first, then sets list, authService and sessionService from their providers, calling each
 * provider's get once per injection. Whether that returns a new or shared instance depends on how
 * the provider is scoped. The constructor's asserts check for null providers only when assertions
 * are enabled. create is a static factory that builds the injector from the same four arguments.
 */
package com.dralanex.fragment;

import com.dralanex.BaseFragment;
import com.dralanex.service.AuthService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllProjectIFrag_MembersInjector implements MembersInjector<AllProjectIFrag> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ListPageService> listProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public AllProjectIFrag_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ListPageService> listProvider, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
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
  public void injectMembers(AllProjectIFrag instance) {  
    // A null instance throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the base fragment's fields are set before the subclass's.
    supertypeInjector.injectMembers(instance);
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<AllProjectIFrag> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ListPageService> listProvider, Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new AllProjectIFrag_MembersInjector(supertypeInjector, listProvider, authServiceProvider, sessionServiceProvider);
  }
}
