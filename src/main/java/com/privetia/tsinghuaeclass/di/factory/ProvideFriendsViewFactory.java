/*
 * Supplies a FriendsView by returning ActivityModule.getComponent on each get(), with no caching
 * in this factory. It throws a NullPointerException carrying the given message if that call
 * returns null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.friends.contract.FriendsView;
import dagger.internal.Factory;

public final class ProvideFriendsViewFactory implements Factory<FriendsView> {
  private final ActivityModule module;

  public ProvideFriendsViewFactory(ActivityModule module) {
    this.module = module;
  }

  public static Factory<FriendsView> create(ActivityModule module) {
    return new ProvideFriendsViewFactory(module);
  }

  @Override
  public FriendsView get() {
    return checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
