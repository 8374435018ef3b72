/*
 * Hands out the HomeView held by an ImageModule, fetched through getView() on each call.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract2.HomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataProviderFactory implements Factory<HomeView> {
  private final ImageModule module;

  public DataProviderFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    // Throws NullPointerException with this message when the module returns null for its view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeView> create(ImageModule module) {
    return new DataProviderFactory(module);
  }
}
