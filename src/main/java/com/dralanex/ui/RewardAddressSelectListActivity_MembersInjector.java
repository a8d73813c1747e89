/*
 * Dagger member injector that fills the activity's two @Inject service fields. injectMembers runs
 * the BaseActivity injector first, then takes one value from each Provider. create is a static
 * factory that just calls the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardAddressSelectListActivity_MembersInjector implements MembersInjector<RewardAddressSelectListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PrizeService> prizeServiceProvider;

  public RewardAddressSelectListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert prizeServiceProvider != null;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  @Override
  public void injectMembers(RewardAddressSelectListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity members are injected first, then the two fields declared in this
    // class.
    supertypeInjector.injectMembers(instance);
    // Whether get() returns a shared or a new instance depends on the binding's scope, not on this
    // code.
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  public static MembersInjector<RewardAddressSelectListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {  
    return new RewardAddressSelectListActivity_MembersInjector(supertypeInjector, sessionServiceProvider, prizeServiceProvider);
  }
}
