/*
 * Fills MsgListInfoActivity's injected fields. injectMembers first runs the BaseActivity injector
 * so inherited fields are set, then takes sessionService and msgService from their providers. A
 * null instance is rejected, and create is a static factory over the same constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MsgService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListInfoActivity_MembersInjector implements MembersInjector<MsgListInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MsgService> msgServiceProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise a null argument surfaces later
   * as a NullPointerException inside injectMembers.
   */
  public MsgListInfoActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert msgServiceProvider != null;
    this.msgServiceProvider = msgServiceProvider;
  }

  @Override
  public void injectMembers(MsgListInfoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether instances are shared depends on the
    // provider's scope.
    instance.sessionService = sessionServiceProvider.get();
    instance.msgService = msgServiceProvider.get();
  }

  public static MembersInjector<MsgListInfoActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
    return new MsgListInfoActivity_MembersInjector(supertypeInjector, sessionServiceProvider, msgServiceProvider);
  }
}
