package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;

public final class ProvidesPresenterTwoFactory implements Factory<RxPermissions> {
  private final EventModule module;

  public ProvidesPresenterTwoFactory(EventModule module) {
    this.module = module;
  }

  public static Factory<RxPermissions> create(EventModule module) {
    return new ProvidesPresenterTwoFactory(module);
  }

  @Override
  public RxPermissions get() {
    // This reads provideActivityDelegate from EventModule, not provideActivityPresenter. A
    // null result throws before reaching the injection site.
    RxPermissions result = module.provideActivityDelegate();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
