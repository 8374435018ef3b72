/*
 * On every get(), supplies the ProfileView stored in FriendModule, the same object passed to
 * FriendModule's constructor. If that constructor received null, get() throws
 * NullPointerException.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.ProfileView;

import dagger.internal.Factory;

public final class ProvidesFriendViewFactory implements Factory<ProfileView> {
  private final FriendModule module;

  public ProvidesFriendViewFactory(FriendModule module) {
    this.module = module;
  }

  public static Factory<ProfileView> create(FriendModule module) {
    return new ProvidesFriendViewFactory(module);
  }

  @Override
  public ProfileView get() {
    ProfileView result = module.getView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
