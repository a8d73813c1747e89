/*
 * Supplies PaymentService by passing the RestAdapter from its provider to
 * ServiceModule.providePaymentService. Each get resolves the adapter first and then calls the
 * module, so adapter reuse is decided by the provider.
 */
package com.dralanex.app;

import com.dralanex.service.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvidePaymentServiceFactory(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PaymentService get() {
    // A null service from the module throws a NullPointerException here, since the method is not
    // declared @Nullable.
    PaymentService result = module.providePaymentService(restAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PaymentService> create(
      ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvidePaymentServiceFactory(module, restAdapterProvider);
  }
}
