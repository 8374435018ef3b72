/*
 * Supplies the object PinyinHelper.getInstance() returns, reached through
 * ActivityModule.provideUtils() on every get().
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsProviderFactory implements Factory<PinyinHelper> {
  private final ActivityModule module;

  public UtilsProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PinyinHelper get() {
    // A null from getInstance() would throw NullPointerException here with this message.
    return Preconditions.checkNotNull(module.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PinyinHelper> create(ActivityModule module) {
    return new UtilsProviderFactory(module);
  }
}
