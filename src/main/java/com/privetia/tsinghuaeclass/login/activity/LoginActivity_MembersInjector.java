package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.LoginPresenter;

public final class LoginActivity_MembersInjector implements c.a_2<LoginActivity> {
  private final d.a.a_2<LoginPresenter> presenterProvider;

  private final d.a.a_2<b.b.a.b_2> dataProvider;

  public LoginActivity_MembersInjector(
      d.a.a_2<LoginPresenter> presenterProvider, d.a.a_2<b.b.a.b_2> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static c.a_2<LoginActivity> create(
      d.a.a_2<LoginPresenter> presenterProvider, d.a.a_2<b.b.a.b_2> dataProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    // A null instance is rejected before either field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first and loadingDialog second, each taken from its own provider.
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = dataProvider.get();
  }
}
