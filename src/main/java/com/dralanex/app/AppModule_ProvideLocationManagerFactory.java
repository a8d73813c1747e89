/*
 * Adapts AppModule.provideLocationManager to Dagger's Factory interface. Each get asks the
 * captured module, which looks up the system service again.
 */
package com.dralanex.app;

import android.location.LocationManager;

import dagger.internal.Factory;

public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;

  public AppModule_ProvideLocationManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationManager get() {
    LocationManager result = module.provideLocationManager();
    // getSystemService returns null when the service is absent, and that null becomes this
    // exception instead of reaching an injection target.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LocationManager> create(AppModule module) {
    return new AppModule_ProvideLocationManagerFactory(module);
  }
}
