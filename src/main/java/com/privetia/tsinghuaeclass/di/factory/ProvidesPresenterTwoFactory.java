package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;

public final class ProvidesPresenterTwoFactory implements Factory<Factory> {
  private final PresenterModuleTwo module;

  public ProvidesPresenterTwoFactory(PresenterModuleTwo module) {
    this.module = module;
  }

  public static Factory<Factory> create(PresenterModuleTwo module) {
    return new ProvidesPresenterTwoFactory(module);
  }

  @Override
  public Factory get() {
    // This reads provideActivityDelegate from PresenterModuleTwo, not provideActivityPresenter. A
    // null result throws before reaching the injection site.
    Factory result = module.provideActivityDelegate();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
