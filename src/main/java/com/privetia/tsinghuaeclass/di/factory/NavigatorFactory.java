package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<RxPermissions> {
  private final ActivityModule module;

  public NavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Each get() casts the module's view to Activity again and wraps it in a new
    // RxPermissions; a wrong view type fails here.
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(ActivityModule module) {
    return new NavigatorFactory(module);
  }
}
