package com.dralanex.app;

import android.content.Context;
import android.location.LocationManager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application context, qualified with @ForApplication, and the system services
 * derived from it.
 */
@dagger.Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    @ForApplication
    public Context provideApplicationContext() {
        return context;
    }

    @Singleton
    @Provides
    public LocationManager provideLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
