/*
 * Dagger members injector for GestureToLoginDialogActivity. injectMembers runs the BaseActivity
 * injector first, then sets sessionService and then sp, each from its own provider. A null
 * instance is rejected with NullPointerException, and the constructor asserts check its arguments
 * only when assertions are enabled. The static create method just calls the constructor.
 */
package com.dralanex.ui;

import android.content.SharedPreferences;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureToLoginDialogActivity_MembersInjector implements MembersInjector<GestureToLoginDialogActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  /**
   * Supplies the SharedPreferences the dialog writes the cleared password into; which preferences
   * file it gives is decided by the provider's binding.
   */
  private final Provider<SharedPreferences> spProvider;

  public GestureToLoginDialogActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider, Provider<SharedPreferences> spProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public void injectMembers(GestureToLoginDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's two fields, so anything BaseActivity injects
    // is set by the time sessionService and sp are.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
    instance.sp = spProvider.get();
  }

  public static MembersInjector<GestureToLoginDialogActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<SharedPreferences> spProvider) {  
      return new GestureToLoginDialogActivity_MembersInjector(supertypeInjector, sessionServiceProvider, spProvider);
  }
}
