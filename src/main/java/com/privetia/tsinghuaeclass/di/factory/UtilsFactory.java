/*
 * Supplies a SortLetterComparator from ActivityModule.provideCache(), which constructs a new one
 * per call, so no two get() calls share a comparator.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<SortLetterComparator> {
  private final ActivityModule module;

  public UtilsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SortLetterComparator get() {
    // provideCache() returns a freshly built object, so this check never throws with the shown
    // module.
    return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortLetterComparator> create(ActivityModule module) {
    return new UtilsFactory(module);
  }
}
