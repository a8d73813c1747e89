/*
 * Fills the injected fields of ConfirmInvestDialogActivity. injectMembers first lets the
 * BaseActivity injector set the inherited members, then sets sessionService from its provider. The
 * constructor asserts that both dependencies are non-null, and a null instance raises
 * NullPointerException. create is a factory that wraps the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmInvestDialogActivity_MembersInjector implements MembersInjector<ConfirmInvestDialogActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;

  public ConfirmInvestDialogActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(ConfirmInvestDialogActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so base state exists before the subclass field is
    // set.
    supertypeInjector.injectMembers(instance);
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<ConfirmInvestDialogActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider) {  
      return new ConfirmInvestDialogActivity_MembersInjector(supertypeInjector, sessionServiceProvider);
  }
}
