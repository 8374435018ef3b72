/*
 * Supplies a NewsDetailFragment by calling NewsDetailModule.provideFragment, which builds a new
 * fragment on every call, so consecutive get() calls never return the same instance. A null result
 * throws NullPointerException.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;

import dagger.internal.Factory;

public final class NewsDetailFragmentFactory implements Factory<NewsDetailFragment> {
  private final NewsDetailModule module;

  public NewsDetailFragmentFactory(NewsDetailModule module) {
    this.module = module;
  }

  public static Factory<NewsDetailFragment> create(NewsDetailModule module) {
    return new NewsDetailFragmentFactory(module);
  }


  @Override
  public NewsDetailFragment get() {
    NewsDetailFragment result = module.provideFragment();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

}
