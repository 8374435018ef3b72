/*
 * Supplies the ReloadView held by RepositoryModule through getRepository, returning the same final
 * field on every get(). It throws a NullPointerException with the given message if the module was
 * built with null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.api.ReloadView;
import dagger.internal.Factory;

public final class ProvideReloadViewFactory implements Factory<ReloadView> {
  private final RepositoryModule module;

  public ProvideReloadViewFactory(RepositoryModule module) {
    this.module = module;
  }

  public static Factory<ReloadView> create(RepositoryModule module) {
    return new ProvideReloadViewFactory(module);
  }

  @Override
  public ReloadView get() {
    return checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
