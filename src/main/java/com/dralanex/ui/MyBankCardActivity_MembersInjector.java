/*
 * Fills MyBankCardActivity's injected service fields for Dagger. The constructor or create stores
 * a BaseActivity members injector and one provider per service. injectMembers first lets the
 * base-class injector fill inherited members, then asks each provider for an instance. Each
 * injectMembers call invokes get once per provider, so the instance's scope is whatever those
 * providers apply.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MsgService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MsgService> msgServiceProvider;

  public MyBankCardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null argument
    // surfaces as a NullPointerException at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert msgServiceProvider != null;
    this.msgServiceProvider = msgServiceProvider;
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so inherited fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.msgService = msgServiceProvider.get();
  }

  public static MembersInjector<MyBankCardActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
      return new MyBankCardActivity_MembersInjector(supertypeInjector, myAccountServiceProvider, sessionServiceProvider, msgServiceProvider);
  }
}
