/*
 * Builds a CookieContainer through NetworkModule.provideCookieContainer. Each get first pulls
 * SharedPreferences from its provider and then calls the module with them.
 */
package com.dralanex.app;

import android.content.SharedPreferences;

import com.dralanex.ext.retrofit.CookieContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideCookieContainerFactory implements Factory<CookieContainer> {
  private final NetworkModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public NetworkModule_ProvideCookieContainerFactory(
      NetworkModule module, Provider<SharedPreferences> preferencesProvider) {
    // assert checks only run when assertions are enabled. Otherwise a null module passes and fails
    // later, at get.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CookieContainer get() {
    CookieContainer result = module.provideCookieContainer(preferencesProvider.get());
    // The module method is not declared @Nullable, so a null result is refused rather than
    // injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CookieContainer> create(
      NetworkModule module, Provider<SharedPreferences> preferencesProvider) {
    return new NetworkModule_ProvideCookieContainerFactory(module, preferencesProvider);
  }
}
