package com.privetia.tsinghuaeclass.di.factory;

import b.b.a.b_2;
import dagger.internal.Factory;

public final class ProvidesPresenterTwoFactory implements Factory<b_2> {
  private final PresenterModuleTwo module;

  public ProvidesPresenterTwoFactory(PresenterModuleTwo module) {
    this.module = module;
  }

  public static Factory<b_2> create(PresenterModuleTwo module) {
    return new ProvidesPresenterTwoFactory(module);
  }

  @Override
  public b_2 get() {
    // This reads provideActivityDelegate from PresenterModuleTwo, not provideActivityPresenter. A
    // null result throws before reaching the injection site.
    b_2 result = module.provideActivityDelegate();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
