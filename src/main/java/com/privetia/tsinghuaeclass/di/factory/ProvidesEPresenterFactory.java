/*
 * Resolves SchoolmateModel by taking a SchoolmateModelImpl from presenterProvider and passing it
 * to ActivityModule3.bind, returning whatever that method gives back. Neither result is cached, so
 * each get() repeats both calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidesEPresenterFactory implements Factory<SchoolmateModel> {
  private final ActivityModule3 module;

  private final Provider<SchoolmateModelImpl> presenterProvider;

  public ProvidesEPresenterFactory(ActivityModule3 module, Provider<SchoolmateModelImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<SchoolmateModel> create(
      ActivityModule3 module, Provider<SchoolmateModelImpl> presenterProvider) {
    return new ProvidesEPresenterFactory(module, presenterProvider);
  }

  @Override
  public SchoolmateModel get() {
    // If bind returns null, the next line throws rather than inject null.
    SchoolmateModel result = module.bind(presenterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
