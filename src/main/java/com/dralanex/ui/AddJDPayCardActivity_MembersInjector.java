/*
 * Dagger members injector for AddJDPayCardActivity. injectMembers first lets the BaseActivity
 * injector fill the inherited members, then sets sessionService and myAccountService from their
 * providers. The activity reads sessionService in initData, so this injection must happen before
 * that runs. create is the factory that wires in the three dependencies.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddJDPayCardActivity_MembersInjector implements MembersInjector<AddJDPayCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;


  public AddJDPayCardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(AddJDPayCardActivity instance) {  
    // A null instance is rejected up front with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is bound.
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<AddJDPayCardActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {    return new AddJDPayCardActivity_MembersInjector(supertypeInjector, sessionServiceProvider, myAccountServiceProvider);
  }
}
