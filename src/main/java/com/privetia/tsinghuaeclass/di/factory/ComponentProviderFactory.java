package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.GroupView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentProviderFactory implements Factory<GroupView> {
  private final NetworkModule module;

  public ComponentProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GroupView get() {
    // Returns the GroupView given to NetworkModule's constructor; if that was null, this
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupView> create(NetworkModule module) {
    return new ComponentProviderFactory(module);
  }
}
