/*
 * Supplies HomeService by passing the RestAdapter from its provider to
 * ServiceModule.provideHomeService. Each get resolves the adapter first and then calls the module,
 * so reuse of the adapter depends on the provider.
 */
package com.dralanex.app;

import com.dralanex.service.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideHomeServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public HomeService get() {
    // A null from the module throws here instead of being injected, because the method is not
    // declared @Nullable.
    HomeService result = module.provideHomeService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HomeService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideHomeServiceFactory(module, restAdapterProvider);
  }
}
