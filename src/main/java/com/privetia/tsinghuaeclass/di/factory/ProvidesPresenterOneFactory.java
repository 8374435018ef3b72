package com.privetia.tsinghuaeclass.di.factory;

import b.b.a.b_2;
import dagger.internal.Factory;

public final class ProvidesPresenterOneFactory implements Factory<b_2> {
  private final PresenterModuleOne module;

  public ProvidesPresenterOneFactory(PresenterModuleOne module) {
    this.module = module;
  }

  public static Factory<b_2> create(PresenterModuleOne module) {
    return new ProvidesPresenterOneFactory(module);
  }

  @Override
  public b_2 get() {
    b_2 presenter = module.provideActivityPresenter();
    // A null from the module fails here, at injection time, instead of later at the presenter's
    // first use.
    if (presenter == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
