/*
 * Supplies PrizeService by passing the RestAdapter from its provider to
 * ServiceModule.providePrizeService. Each get resolves the adapter first and then calls the
 * module, so adapter reuse depends on the provider.
 */
package com.dralanex.app;

import com.dralanex.service.PrizeService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvidePrizeServiceFactory implements Factory<PrizeService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvidePrizeServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PrizeService get() {
    // A null service is rejected because the module method is not declared @Nullable.
    PrizeService result = module.providePrizeService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PrizeService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvidePrizeServiceFactory(module, restAdapterProvider);
  }
}
