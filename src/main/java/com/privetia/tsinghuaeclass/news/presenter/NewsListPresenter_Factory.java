package com.privetia.tsinghuaeclass.news.presenter;

import com.privetia.tsinghuaeclass.news.contract.NewsListModel;
import com.privetia.tsinghuaeclass.news.contract.NewsListView;

import dagger.internal.MembersInjectors;

public final class NewsListPresenter_Factory implements dagger.internal.b_2<NewsListPresenter> {
  private final c.a_2<NewsListPresenter> membersInjector;

  private final d.a.a_2<NewsListModel> modelProvider;

  private final d.a.a_2<NewsListView> viewProvider;

  private final d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  public NewsListPresenter_Factory(
      c.a_2<NewsListPresenter> membersInjector,
      d.a.a_2<NewsListModel> modelProvider,
      d.a.a_2<NewsListView> viewProvider,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call builds a new presenter with fresh values from the model, view and error-handler
   * providers, then injects members into the constructed instance.
   */
  @Override
  public NewsListPresenter get() {
    NewsListPresenter instance =
        new NewsListPresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    MembersInjectors.a(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.b_2<NewsListPresenter> create(
      c.a_2<NewsListPresenter> membersInjector,
      d.a.a_2<NewsListModel> modelProvider,
      d.a.a_2<NewsListView> viewProvider,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {
    return new NewsListPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
