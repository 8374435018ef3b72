/*
 * Supplies a GlideImageLoaderWrapper by calling ImageModule.provideGlideImageLoader on each get(),
 * which builds a new wrapper every time. It throws NullPointerException rather than return null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.config.image.GlideImageLoaderWrapper;

import dagger.internal.Factory;

public final class GlideImageLoaderFactory implements Factory<GlideImageLoaderWrapper> {
  private final ImageModule module;

  public GlideImageLoaderFactory(ImageModule module) {
    this.module = module;
  }

  public static Factory<GlideImageLoaderWrapper> create(ImageModule module) {
    return new GlideImageLoaderFactory(module);
  }

  @Override
  public GlideImageLoaderWrapper get() {
    GlideImageLoaderWrapper result = module.provideGlideImageLoader();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
