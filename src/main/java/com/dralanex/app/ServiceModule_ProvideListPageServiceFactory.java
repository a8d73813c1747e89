/*
 * Supplies ListPageService by passing the RestAdapter from its provider to
 * ServiceModule.provideListPageService. Every get resolves the adapter before calling the module,
 * so whether the adapter is shared is up to that provider.
 */
package com.dralanex.app;

import com.dralanex.service.ListPageService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideListPageServiceFactory implements Factory<ListPageService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideListPageServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ListPageService get() {
    // The module method is not declared @Nullable, so a null result throws here rather than
    // reaching an injection target.
    ListPageService result = module.provideListPageService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ListPageService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideListPageServiceFactory(module, restAdapterProvider);
  }
}
