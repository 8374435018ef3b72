/*
 * Supplies a ForgetPwdActivity with its presenter, a ProfilePresenter, in one step. The provider
 * is handed over once through the constructor or create(), and each injectMembers call asks it for
 * the instance it assigns.
 */
package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.ProfilePresenter;

public final class ForgetPwdActivity_MembersInjector implements dagger.MembersInjector<ForgetPwdActivity> {
  private final javax.inject.Provider<ProfilePresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(javax.inject.Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ForgetPwdActivity> create(
      javax.inject.Provider<ProfilePresenter> presenterProvider) {
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // A null target fails here, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
