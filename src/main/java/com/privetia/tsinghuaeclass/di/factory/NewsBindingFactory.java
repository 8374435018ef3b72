/*
 * Resolves NewsListModel by fetching a NewsListModelImpl from presenterProvider and passing it
 * through NewsDetailModule.bindPresenter, which returns the same object under the interface type.
 * Nothing is cached, so each get() asks the provider again. A null result raises
 * NullPointerException instead of being injected.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.contract.NewsListModel;
import com.privetia.tsinghuaeclass.news.model.NewsListModelImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsBindingFactory implements Factory<NewsListModel> {
  private final NewsDetailModule module;

  private final Provider<NewsListModelImpl> presenterProvider;

  public NewsBindingFactory(NewsDetailModule module, Provider<NewsListModelImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<NewsListModel> create(
      NewsDetailModule module, Provider<NewsListModelImpl> presenterProvider) {
    return new NewsBindingFactory(module, presenterProvider);
  }

  @Override
  public NewsListModel get() {
    NewsListModel result = module.bindPresenter(presenterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

}
