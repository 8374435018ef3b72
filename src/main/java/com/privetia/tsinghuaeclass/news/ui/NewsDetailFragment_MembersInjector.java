/*
 * Fills NewsDetailFragment's presenter from a Provider by passing both to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.privetia.tsinghuaeclass.news.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.news.presenter.NewsDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector
    implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailPresenter> presenterProvider;

  public NewsDetailFragment_MembersInjector(Provider<NewsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<NewsDetailPresenter> presenterProvider) {
    return new NewsDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // A null instance is rejected before injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter is injected here; the views are bound by NewsDetailFragment_ViewBinding.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
