/*
 * Fills MsgCenterActivity's sessionService and msgService for Dagger after the BaseActivity
 * injector has set the inherited fields. create is the static factory that wires the three
 * collaborators.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MsgService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MsgService> msgServiceProvider;

  /**
   * The asserts check for null only when assertions are enabled; otherwise nulls are stored
   * unchecked.
   */
  public MsgCenterActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert msgServiceProvider != null;
    this.msgServiceProvider = msgServiceProvider;
  }

  @Override
  public void injectMembers(MsgCenterActivity instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get on both providers, so whether activities share instances depends on
    // how the providers are scoped.
    instance.sessionService = sessionServiceProvider.get();
    instance.msgService = msgServiceProvider.get();
  }

  public static MembersInjector<MsgCenterActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {
  return new MsgCenterActivity_MembersInjector(supertypeInjector, sessionServiceProvider, msgServiceProvider);
  }
}
