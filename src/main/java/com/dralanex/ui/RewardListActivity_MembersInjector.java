/*
 * Fills in the injected fields of RewardListActivity. injectMembers first runs the BaseActivity
 * injector on the instance, then sets sessionService and prizeService from their providers. A null
 * instance throws NullPointerException, while the constructor's checks on its three arguments run
 * only when assertions are enabled. create is a static factory that does the same as the
 * constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardListActivity_MembersInjector implements MembersInjector<RewardListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PrizeService> prizeServiceProvider;

  public RewardListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionServiceProvider != null;
    this.sessionServiceProvider = sessionServiceProvider;
    assert prizeServiceProvider != null;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  @Override
  public void injectMembers(RewardListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether it returns a shared instance depends on how
    // the provider is bound.
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  public static MembersInjector<RewardListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {  
      return new RewardListActivity_MembersInjector(supertypeInjector, sessionServiceProvider, prizeServiceProvider);
  }
}
