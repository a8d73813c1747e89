/*
 * Fills an OfflineDialogActivity's injected members: first everything its BaseActivity supertype
 * needs, then the session service taken from its provider. create is the factory for this
 * injector. Both dependencies are checked only by assert, which does nothing unless assertions are
 * enabled.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDialogActivity_MembersInjector implements MembersInjector<OfflineDialogActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public OfflineDialogActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(OfflineDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so base-class fields are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    // The provider decides whether each call returns a shared or a new SessionService.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<OfflineDialogActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
    return new OfflineDialogActivity_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
