/*
 * Dagger factory for RestAdapter: each get() pulls a Gson, CookieContainer and Context from its
 * providers and calls NetworkModule.provideRestAdapter, keeping no cached result, so every call
 * returns a newly built adapter.
 */
package com.dralanex.app;

import android.content.Context;

import com.google.gson.Gson;
import com.dralanex.ext.retrofit.CookieContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class NetworkModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<CookieContainer> cookieContainerProvider;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRestAdapterFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<CookieContainer> cookieContainerProvider,
      Provider<Context> contextProvider) {
    // Java assert runs only with assertions enabled; otherwise a null argument passes here and
    // surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert cookieContainerProvider != null;
    this.cookieContainerProvider = cookieContainerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestAdapter get() {
    RestAdapter result =
        module.provideRestAdapter(
            gsonProvider.get(), cookieContainerProvider.get(), contextProvider.get());
    // Turns a null from the module into an immediate NullPointerException, since the provider
    // method isn't marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RestAdapter> create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<CookieContainer> cookieContainerProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRestAdapterFactory(
        module, gsonProvider, cookieContainerProvider, contextProvider);
  }
}
