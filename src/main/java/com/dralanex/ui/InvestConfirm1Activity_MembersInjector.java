/*
 * Fills the injectable service fields of InvestConfirm1Activity from a dependency graph. The
 * BaseActivity injector runs first, so inherited fields are set before the subclass's own fields.
 * Then sessionService, investService and myAccountService are each assigned from their Provider on
 * every injectMembers call. The static create method forwards its four arguments unchanged to the
 * constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestConfirm1Activity_MembersInjector implements MembersInjector<InvestConfirm1Activity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public InvestConfirm1Activity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(InvestConfirm1Activity instance) {  
    // A null target is rejected up front with an explicit message, so the failure does not happen
    // inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injectMembers call, so the target gets whatever instance
    // the binding supplies at that moment.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<InvestConfirm1Activity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {  
      return new InvestConfirm1Activity_MembersInjector(supertypeInjector, sessionServiceProvider, investServiceProvider, myAccountServiceProvider);
  }
}
