/*
 * Supplies the FriendView held by a SchoolmateModule, read through getPresenterRepository on each
 * get(). If the module was constructed with a null view, get() throws a NullPointerException with
 * the given message.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.contract5.FriendView;
import dagger.internal.Factory;

public final class ProvideFriendViewFactory implements Factory<FriendView> {
  private final SchoolmateModule module;

  public ProvideFriendViewFactory(SchoolmateModule module) {
    this.module = module;
  }

  public static Factory<FriendView> create(SchoolmateModule module) {
    return new ProvideFriendViewFactory(module);
  }

  @Override
  public FriendView get() {
    return checkNotNull(module.getPresenterRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
