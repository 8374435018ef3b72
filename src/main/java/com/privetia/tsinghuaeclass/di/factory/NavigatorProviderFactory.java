/*
 * Supplies RxPermissions by calling HomeModule.providePresenter() on every get(), with no caching
 * in this class.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorProviderFactory implements Factory<RxPermissions> {
  private final HomeModule module;

  public NavigatorProviderFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // If providePresenter() returns null, this throws NullPointerException carrying this message
    // instead of handing null on.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(HomeModule module) {
    return new NavigatorProviderFactory(module);
  }
}
