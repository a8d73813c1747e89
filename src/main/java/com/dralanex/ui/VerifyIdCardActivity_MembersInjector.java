/*
 * Dagger members injector for VerifyIdCardActivity. injectMembers rejects null with
 * NullPointerException, then runs the BaseActivity injector and assigns authService from its
 * provider. The constructor's null checks are assert statements, so they are skipped unless
 * assertions are enabled. create only wraps the constructor.
 */
package com.dralanex.ui;

import com.dralanex.BaseActivity;
import com.dralanex.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyIdCardActivity_MembersInjector implements MembersInjector<VerifyIdCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public VerifyIdCardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(VerifyIdCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field assignment so inherited members are ready first.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<VerifyIdCardActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {  
    return new VerifyIdCardActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
