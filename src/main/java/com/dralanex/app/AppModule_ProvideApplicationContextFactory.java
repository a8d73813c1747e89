/*
 * Adapts AppModule.provideApplicationContext to Dagger's Factory interface. Each get call asks the
 * captured module again.
 */
package com.dralanex.app;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.provideApplicationContext();
    // The module returns the context it was built with, so an AppModule made with null fails here
    // on the first get.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
