/*
 * Fills InviteFriendActivity's two @Inject service fields from providers, after delegating the
 * inherited BaseActivity fields to a supertype injector. The static create method builds it from
 * the three dependencies. injectMembers rejects a null instance with NullPointerException.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InviteFriendActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {  
    // These asserts only run when assertions are enabled, so a null dependency may otherwise go
    // unnoticed until injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass fields are set, so members declared in BaseActivity are filled
    // first.
    supertypeInjector.injectMembers(instance);
    // get() is called again on each injection, so whether an instance is shared depends on the
    // provider.
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static MembersInjector<InviteFriendActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {  
      return new InviteFriendActivity_MembersInjector(supertypeInjector, myAccountServiceProvider, sessionServiceProvider);
  }
}
