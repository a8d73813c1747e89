/*
 * Fills the injected field of an IndexPagerAdapter for Dagger. injectMembers first runs the
 * PagerAdapter injector and then sets sessionService from its provider, and create builds the
 * injector from those two parts.
 */
package com.dralanex.adapter;

import android.support.v4.view.PagerAdapter;

import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexPagerAdapter_MembersInjector implements MembersInjector<IndexPagerAdapter> {
  private final MembersInjector<PagerAdapter> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public IndexPagerAdapter_MembersInjector(MembersInjector<PagerAdapter> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(IndexPagerAdapter instance) {  
    // A null adapter is rejected up front with a NullPointerException rather than failing partway
    // through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether instances are shared depends on its
    // binding.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<IndexPagerAdapter> create(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<SessionService> sessionServiceProvider) {  
    return new IndexPagerAdapter_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
