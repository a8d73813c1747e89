/*
 * Supplies AuthService by passing the RestAdapter from its provider to
 * ServiceModule.provideAuthService. Each get resolves the adapter first and then calls the module,
 * so whether the same RestAdapter is reused depends on the provider.
 */
package com.dralanex.app;

import com.dralanex.service.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideAuthServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AuthService get() {
    // A null service is rejected because the module method is not declared @Nullable.
    AuthService result = module.provideAuthService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AuthService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideAuthServiceFactory(module, restAdapterProvider);
  }
}
