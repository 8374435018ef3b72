package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.LoginPresenter;

public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  private final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dataProvider;

  public LoginActivity_MembersInjector(
      javax.inject.Provider<LoginPresenter> presenterProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(
      javax.inject.Provider<LoginPresenter> presenterProvider, javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> dataProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected before either field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first and loadingDialog second, each taken from its own provider.
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = dataProvider.get();
  }
}
