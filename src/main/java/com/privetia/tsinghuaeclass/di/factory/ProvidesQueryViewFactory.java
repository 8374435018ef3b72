package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.setting.contract.UserInfoView;

import dagger.internal.Factory;

public final class ProvidesQueryViewFactory implements Factory<UserInfoView> {
  private final QueryModule module;

  public ProvidesQueryViewFactory(QueryModule module) {
    this.module = module;
  }

  public static Factory<UserInfoView> create(QueryModule module) {
    return new ProvidesQueryViewFactory(module);
  }

  @Override
  public UserInfoView get() {
    // Returns the UserInfoView passed to QueryModule's constructor. A null there surfaces here as a
    // NullPointerException.
    UserInfoView result = module.getView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
