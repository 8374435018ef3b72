/*
 * On each get(), supplies the NewsListView stored in NewsDetailModule, the same one given to its
 * constructor. A null view is turned into a NullPointerException rather than injected.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.contract.NewsListView;

import dagger.internal.Factory;

public final class ProvidesNewsViewFactory implements Factory<NewsListView> {
  private final NewsDetailModule module;

  public ProvidesNewsViewFactory(NewsDetailModule module) {
    this.module = module;
  }

  public static Factory<NewsListView> create(NewsDetailModule module) {
    return new ProvidesNewsViewFactory(module);
  }

  @Override
  public NewsListView get() {
    NewsListView result = module.getView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

}
