/*
 * Fills NewsActivity's presenter and newsDetailFragment fields from two Providers, calling each
 * provider's get once per injectMembers call.
 */
package com.privetia.tsinghuaeclass.news.ui;

import com.privetia.tsinghuaeclass.news.presenter.NewsListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NewsListPresenter> presenterProvider;

  private final Provider<NewsDetailFragment> fragmentProvider;

  public NewsActivity_MembersInjector(
      Provider<NewsListPresenter> presenterProvider,
      Provider<NewsDetailFragment> fragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<NewsListPresenter> presenterProvider,
      Provider<NewsDetailFragment> fragmentProvider) {
    return new NewsActivity_MembersInjector(presenterProvider, fragmentProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The fragment taken here is the one instance NewsActivity reuses for every item tap.
    instance.newsDetailFragment = fragmentProvider.get();
  }
}
