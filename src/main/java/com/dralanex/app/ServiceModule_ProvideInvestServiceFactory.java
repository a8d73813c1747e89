/*
 * Supplies InvestService by passing the RestAdapter from its provider to
 * ServiceModule.provideInvestService. Every get resolves the adapter before calling the module, so
 * whether the adapter is shared depends on that provider.
 */
package com.dralanex.app;

import com.dralanex.service.InvestService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideInvestServiceFactory implements Factory<InvestService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideInvestServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public InvestService get() {
    // A null from the module throws a NullPointerException here, since the method is not declared
    // @Nullable.
    InvestService result = module.provideInvestService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<InvestService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideInvestServiceFactory(module, restAdapterProvider);
  }
}
