/*
 * Fills the fields of a ConfirmRechargeDialogActivity for Dagger: the BaseActivity injector runs
 * first, then the investService field is set from its provider. The constructor holds both
 * collaborators, and create is a static factory for the same object.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.InvestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmRechargeDialogActivity_MembersInjector implements MembersInjector<ConfirmRechargeDialogActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<InvestService> investServiceProvider;

  public ConfirmRechargeDialogActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<InvestService> investServiceProvider) {
    // These asserts check only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert investServiceProvider != null;
    this.investServiceProvider = investServiceProvider;
  }

  @Override
  public void injectMembers(ConfirmRechargeDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass field, so base setup is complete when
    // investService is assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether the instance is shared depends on the provider's
    // binding.
    instance.investService = investServiceProvider.get();
  }

  public static MembersInjector<ConfirmRechargeDialogActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<InvestService> investServiceProvider) {
    return new ConfirmRechargeDialogActivity_MembersInjector(supertypeInjector, investServiceProvider);
  }
}
