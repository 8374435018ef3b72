package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import dagger.internal.Factory;

public final class ProvidesUtilsFactory implements Factory<SortLetterComparator> {
  private final ActivityModule3 module;

  public ProvidesUtilsFactory(ActivityModule3 module) {
    this.module = module;
  }

  public static Factory<SortLetterComparator> create(ActivityModule3 module) {
    return new ProvidesUtilsFactory(module);
  }

  @Override
  public SortLetterComparator get() {
    // The comparator comes from ActivityModule3.createDialogUtil. Nothing is cached, so each get()
    // calls the module again and checks for null.
    SortLetterComparator result = module.createDialogUtil();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
