package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.PasswordPresenter;

public final class ResetPwdActivity_MembersInjector implements c.a_2<ResetPwdActivity> {
  private final d.a.a_2<PasswordPresenter> presenterProvider;

  public ResetPwdActivity_MembersInjector(d.a.a_2<PasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static c.a_2<ResetPwdActivity> create(
      d.a.a_2<PasswordPresenter> presenterProvider) {
    return new ResetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(ResetPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider, so an activity injected twice gets whatever the
    // provider returns at that time.
    instance.presenter = presenterProvider.get();
  }
}
