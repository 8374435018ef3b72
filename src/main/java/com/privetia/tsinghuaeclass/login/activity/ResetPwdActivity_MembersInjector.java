/*
 * Gives a ResetPwdActivity its PasswordPresenter. The provider is stored once at construction, and
 * each injectMembers call takes a fresh get() from it and writes it into the activity's presenter
 * field.
 */
package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.PasswordPresenter;

public final class ResetPwdActivity_MembersInjector implements dagger.MembersInjector<ResetPwdActivity> {
  private final javax.inject.Provider<PasswordPresenter> presenterProvider;

  public ResetPwdActivity_MembersInjector(javax.inject.Provider<PasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ResetPwdActivity> create(
      javax.inject.Provider<PasswordPresenter> presenterProvider) {
    return new ResetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // A null activity throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
