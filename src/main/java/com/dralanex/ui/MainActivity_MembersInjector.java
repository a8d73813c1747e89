/*
 * Dagger members injector that fills MainActivity's @Inject fields. It holds BaseActivity's
 * injector plus one Provider per field, all set through the constructor or the static create
 * factory. injectMembers first runs the BaseActivity injection, then assigns each field from its
 * provider's get(). It writes the fields directly, so they must stay non-private and in this
 * package.
 */
package com.dralanex.ui;

import android.content.SharedPreferences;
import android.location.LocationManager;

import com.dralanex.BaseActivity;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<HomeService> homeServiceProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<LocationManager> locationManagerProvider,
      Provider<SessionService> sessionServiceProvider, Provider<HomeService> homeServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
      // These asserts run only when assertions are enabled; otherwise a null provider is stored
      // and fails later at injection time.
      assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
      assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
	  assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
	  assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
	  assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;

  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked explicitly so a null activity fails at once, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so the inherited fields are filled before MainActivity's own.
    supertypeInjector.injectMembers(instance);
    // Whether get() gives a new or a shared instance depends on the scope the component binds each
    // provider with.
    instance.locationManager = locationManagerProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.homeService = homeServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LocationManager> locationManagerProvider,
      Provider<SessionService> sessionServiceProvider, Provider<HomeService> homeServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector,
        locationManagerProvider,
        sessionServiceProvider,
        homeServiceProvider,
        sharedPreferencesProvider);
  }
}
