/*
 * Supplies SessionService by passing SharedPreferences from its provider to
 * ServiceModule.provideSessionService. It needs no RestAdapter. Each get resolves the preferences
 * first and then calls the module.
 */
package com.dralanex.app;

import android.content.SharedPreferences;

import com.dralanex.service.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideSessionServiceFactory implements Factory<SessionService> {
  private final ServiceModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public ServiceModule_ProvideSessionServiceFactory(
      ServiceModule module, Provider<SharedPreferences> preferencesProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null argument shows up
    // later, at get.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionService get() {
    // A null service throws here because the module method is not declared @Nullable.
    SessionService result = module.provideSessionService(preferencesProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SessionService> create(
      ServiceModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ServiceModule_ProvideSessionServiceFactory(module, preferencesProvider);
  }
}
