/*
 * Supplies RxPermissions by calling ActivityBindingModule.provideActivityDelegate on every get()
 * without caching the result. It throws NullPointerException if that method returns null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;

public final class ProvidesPresenterOneFactory implements Factory<RxPermissions> {
  private final ActivityBindingModule module;

  public ProvidesPresenterOneFactory(ActivityBindingModule module) {
    this.module = module;
  }

  public static Factory<RxPermissions> create(ActivityBindingModule module) {
    return new ProvidesPresenterOneFactory(module);
  }

  @Override
  public RxPermissions get() {
    // Whether the returned object is shared or new depends on provideActivityDelegate; this
    // factory adds no scoping of its own.
    RxPermissions presenter = module.provideActivityDelegate();
    if (presenter == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
