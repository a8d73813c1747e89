/*
 * Opens the private "dralanex" preference file once per component; the cookie container and
 * SessionService read and write through it.
 */
package com.dralanex.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SharedPreferencesModule {

    @Singleton
    @Provides
    SharedPreferences ProvideSharedPreferences(@ForApplication Context context) {
        return context.getSharedPreferences("dralanex", Context.MODE_PRIVATE);
    }
}
