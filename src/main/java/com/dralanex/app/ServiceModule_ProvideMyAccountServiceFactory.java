/*
 * Supplies MyAccountService by passing the RestAdapter from its provider to
 * ServiceModule.provideMyAccountService. Every get resolves the adapter before calling the module,
 * so whether one adapter is shared depends on that provider.
 */
package com.dralanex.app;

import com.dralanex.service.MyAccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideMyAccountServiceFactory implements Factory<MyAccountService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideMyAccountServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MyAccountService get() {
    // The module method is not declared @Nullable, so a null result throws here instead of being
    // injected.
    MyAccountService result = module.provideMyAccountService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MyAccountService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideMyAccountServiceFactory(module, restAdapterProvider);
  }
}
