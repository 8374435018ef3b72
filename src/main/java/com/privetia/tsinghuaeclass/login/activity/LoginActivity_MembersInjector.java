/*
 * Fills the presenter and rxPermissions fields of a LoginActivity from two providers passed in
 * once at construction. The static create() only wraps the constructor. The activity gets nothing
 * until injectMembers is called, and each call runs both providers again, so whether repeated
 * injections share instances depends on how those providers are scoped.
 */
package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.LoginPresenter;

public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  private final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  public LoginActivity_MembersInjector(
      javax.inject.Provider<LoginPresenter> presenterProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * The argument order here is the order the constructor expects; swapping them would not compile
   * because the provider types differ.
   */
  public static dagger.MembersInjector<LoginActivity> create(
      javax.inject.Provider<LoginPresenter> presenterProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before either provider is touched, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first and rxPermissions second, each taken from its own provider.
    instance.presenter = presenterProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();
  }
}
