package com.privetia.tsinghuaeclass.login.activity;

import com.privetia.tsinghuaeclass.di.presenterfactory.ProfilePresenter;

public final class ForgetPwdActivity_MembersInjector implements c.a_2<ForgetPwdActivity> {
  private final d.a.a_2<ProfilePresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(d.a.a_2<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static c.a_2<ForgetPwdActivity> create(
      d.a.a_2<ProfilePresenter> presenterProvider) {
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(ForgetPwdActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes the presenter from the provider on each injection; whether it is shared depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
