/*
 * Supplies MsgService by passing the RestAdapter from its provider to
 * ServiceModule.provideMsgService. Each get resolves the adapter first and then calls the module,
 * so adapter reuse depends on the provider.
 */
package com.dralanex.app;

import com.dralanex.service.MsgService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideMsgServiceFactory implements Factory<MsgService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideMsgServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MsgService get() {
    // A null service is rejected with a NullPointerException, because the module method is not
    // declared @Nullable.
    MsgService result = module.provideMsgService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MsgService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideMsgServiceFactory(module, restAdapterProvider);
  }
}
