/*
 * Created through the static create factory, which adds nothing to the constructor. The injector
 * keeps both providers for its whole lifetime. The activity's presenter and rxPermissions fields
 * must stay non-private so the direct writes in injectMembers compile.
 */
package com.privetia.tsinghuaeclass.myfriends.ui;

import com.privetia.tsinghuaeclass.friends.presenter.FriendsPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and rxPermissions fields of MyFriendsActivity from their providers on every
 * injectMembers call.
 */
public final class MyFriendsActivityMembersInjector implements MembersInjector<MyFriendsActivity> {
  private final Provider<FriendsPresenter> presenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public MyFriendsActivityMembersInjector(
      Provider<FriendsPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<MyFriendsActivity> create(
      Provider<FriendsPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MyFriendsActivityMembersInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MyFriendsActivity instance) {
    // A null activity is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the rxPermissions.
    instance.presenter = presenterProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();
  }
}
