/*
 * Builds the Retrofit 1 networking stack: a Gson converter, a cookie store backed by shared
 * preferences, and a RestAdapter whose OkClientExt carries that store. None of these providers is
 * scoped, so each RestAdapter request builds its own Gson, CookieContainer and client.
 */
package com.dralanex.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dralanex.R;
import com.dralanex.ext.retrofit.CookieContainer;
import com.dralanex.ext.retrofit.OkClientExt;

import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

@dagger.Module
public class NetworkModule {

    @Provides
    public Gson provideGson() {
        // Gson writes Date fields as year-month-day, so any time of day in a Date is dropped when
        // serialized.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

    @Provides
    public CookieContainer provideCookieContainer(final SharedPreferences preferences) {
        // Each service has its own container. They agree through the "cookie" preference key,
        // which every container reads again on each call, so a cookie that one service receives
        // is sent by all of them.
        return new CookieContainer() {
            // Only a cache of the last value; getCookie overwrites it from preferences on every
            // call.
            protected String cookie = null;

            @Override
            public String getCookie() {
                cookie = preferences.getString("cookie", null);
                return cookie;
            }

            @Override
            public void setCookie(String cookie) {
                this.cookie = cookie;
                preferences.edit().putString("cookie", cookie).apply();
            }
        };
    }

    @Provides
    public RestAdapter provideRestAdapter(Gson gson, CookieContainer cookieContainer, @ForApplication Context context) {
        OkClientExt clientExt = new OkClientExt();
        // One OkClientExt is registered as both the HTTP client and the request interceptor, which
        // requires it to implement both interfaces.
        clientExt.setCookieContainer(cookieContainer);
        return new RestAdapter.Builder()
                .setEndpoint(context.getResources().getString(R.string.apiurl_))
                .setClient(clientExt)
                .setRequestInterceptor(clientExt)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new GsonConverter(gson))
                .build();
    }
}
