/*
 * Dagger field injector for BankListActivity: it first runs the injector for BaseActivity's
 * members, then sets myAccountService from its provider. create is a static factory that just
 * calls the constructor. Both dependencies are required, but the asserts only check them when Java
 * assertions are enabled.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListActivity_MembersInjector implements MembersInjector<BankListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public BankListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> myAccountServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAccountServiceProvider != null;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    // A null activity is rejected with an explicit message before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // provider.get() is called on every injection, so whether instances are shared depends on how
    // the provider is bound.
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static MembersInjector<BankListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyAccountService> myAccountServiceProvider) {
    return new BankListActivity_MembersInjector(supertypeInjector, myAccountServiceProvider);
  }
}
