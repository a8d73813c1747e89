/*
 * Wraps a module method as a Dagger factory for a SharedPreferences instance. Each get() pulls a
 * Context from contextProvider, hands it to module.ProvideSharedPreferences and returns the
 * result, refusing null with a NullPointerException. The static create builds the same factory as
 * the constructor does.
 */
package com.dralanex.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    // These asserts only run when assertions are enabled, so in a normal run a null argument is
    // stored and only fails when get() uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences result = module.ProvideSharedPreferences(contextProvider.get());
    // A null from the module method becomes an exception here, so callers of get() never see null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SharedPreferences> create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
