package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import dagger.internal.Factory;

public final class ProvidesUtilsFactory implements Factory<SortLetterComparator> {
  private final NewsModule module;

  public ProvidesUtilsFactory(NewsModule module) {
    this.module = module;
  }

  public static Factory<SortLetterComparator> create(NewsModule module) {
    return new ProvidesUtilsFactory(module);
  }

  @Override
  public SortLetterComparator get() {
    // The comparator comes from NewsModule.createDialogUtil. Nothing is cached, so each get()
    // calls the module again and checks for null.
    SortLetterComparator result = module.createDialogUtil();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
