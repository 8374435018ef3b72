/*
 * Returns the contract4 GroupView held by ApplyGroupModule, fetched through getView() on each
 * call.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.GroupView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProviderFactory implements Factory<GroupView> {
  private final ApplyGroupModule module;

  public ProfileProviderFactory(ApplyGroupModule module) {
    this.module = module;
  }

  @Override
  public GroupView get() {
    // A null from getView() throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupView> create(ApplyGroupModule module) {
    return new ProfileProviderFactory(module);
  }
}
