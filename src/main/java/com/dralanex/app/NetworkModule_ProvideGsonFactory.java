/*
 * Wraps NetworkModule.provideGson as a Factory. Every get returns what the module builds and
 * throws NullPointerException if that is null.
 */
package com.dralanex.app;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson result = module.provideGson();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Gson> create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }
}
