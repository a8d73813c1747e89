/*
 * Dagger factory that builds a PayService on each get() from a Context and SessionService drawn
 * from its providers. It caches nothing; because providePayService is @Singleton, the generated
 * component wraps this factory in a scoped provider, which is what keeps one instance.
 */
package com.dralanex.app;

import android.content.Context;

import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvidePayServiceFactory implements Factory<PayService> {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public ServiceModule_ProvidePayServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    // These asserts check anything only when assertions are enabled; a null provider otherwise
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public PayService get() {
    PayService result =
        module.providePayService(contextProvider.get(), sessionServiceProvider.get());
    // Non-null contract: a null result becomes an exception here.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PayService> create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ServiceModule_ProvidePayServiceFactory(
        module, contextProvider, sessionServiceProvider);
  }
}
