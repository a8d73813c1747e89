/*
 * Fills the dependencies of the investment result activity for Dagger. injectMembers first runs
 * the BaseActivity injector, so inherited fields are set, and then takes investService from its
 * provider. A provider get happens on every injection, so each instance receives whatever the
 * provider supplies at that moment. create is the static factory that wires both dependencies
 * together.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestResultActivity_MembersInjector implements MembersInjector<InvestResultActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<InvestService> investServiceProvider;

  public InvestResultActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<InvestService> investServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(InvestResultActivity instance) {
    // A null instance is rejected explicitly, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.investService = investServiceProvider.get();
  }

  public static MembersInjector<InvestResultActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<InvestService> investServiceProvider) {  
    return new InvestResultActivity_MembersInjector(supertypeInjector, investServiceProvider);
  }
}
