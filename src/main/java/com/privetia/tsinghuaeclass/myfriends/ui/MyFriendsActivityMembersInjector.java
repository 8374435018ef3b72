package com.privetia.tsinghuaeclass.myfriends.ui;

import com.privetia.tsinghuaeclass.friends.presenter.FriendsPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and router fields of MyFriendsActivity from their providers on every
 * injectMembers call.
 */
public final class MyFriendsActivityMembersInjector implements MembersInjector<MyFriendsActivity> {
  private final Provider<FriendsPresenter> presenterProvider;

  private final Provider<RxPermissions> routerProvider;

  public MyFriendsActivityMembersInjector(
      Provider<FriendsPresenter> presenterProvider,
      Provider<RxPermissions> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MyFriendsActivity> create(
      Provider<FriendsPresenter> presenterProvider,
      Provider<RxPermissions> routerProvider) {
    return new MyFriendsActivityMembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(MyFriendsActivity instance) {
    // A null target throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the router.
    instance.presenter = presenterProvider.get();
    instance.router = routerProvider.get();
  }
}
