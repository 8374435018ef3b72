/*
 * Provider that gets a NewsDetailFragment from ImageModule on each get() and keeps no instance of
 * its own.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailFragmentFactory2 implements Factory<NewsDetailFragment> {
  private final ImageModule module;

  public NewsDetailFragmentFactory2(ImageModule module) {
    this.module = module;
  }

  @Override
  public NewsDetailFragment get() {
    // If provideNewsDetailFragment() returns null, this throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideNewsDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailFragment> create(ImageModule module) {
    return new NewsDetailFragmentFactory2(module);
  }
}
