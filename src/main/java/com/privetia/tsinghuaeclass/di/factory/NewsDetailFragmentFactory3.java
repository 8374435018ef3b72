/*
 * Supplies NewsDetailFragment by calling EventModule2.createNewsDetailFragment on every get,
 * without caching.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailFragmentFactory3
  implements Factory<NewsDetailFragment>
{
  private final EventModule2 module;

  public NewsDetailFragmentFactory3(EventModule2 paramEventModule2)
  {
    this.module = paramEventModule2;
  }

  public static Factory<NewsDetailFragment> create(EventModule2 paramEventModule2)
  {
    return new NewsDetailFragmentFactory3(paramEventModule2);
  }

  @Override
  public NewsDetailFragment get()
  {
    // checkNotNull turns a null module result into a NullPointerException with this message rather
    // than passing null on.
    return (NewsDetailFragment)Preconditions.checkNotNull(this.module.createNewsDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
