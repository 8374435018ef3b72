package com.privetia.tsinghuaeclass.myfriends.ui;

import com.privetia.tsinghuaeclass.friends.presenter.FriendsPresenter;

import b.b.a.b_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and router fields of MyFriendsActivity from their providers on every
 * injectMembers call.
 */
public final class MyFriendsActivityMembersInjector implements MembersInjector<MyFriendsActivity> {
  private final Provider<FriendsPresenter> presenterProvider;

  private final Provider<b_2> routerProvider;

  public MyFriendsActivityMembersInjector(
      Provider<FriendsPresenter> presenterProvider,
      Provider<b_2> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MyFriendsActivity> create(
      Provider<FriendsPresenter> presenterProvider,
      Provider<b_2> routerProvider) {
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
