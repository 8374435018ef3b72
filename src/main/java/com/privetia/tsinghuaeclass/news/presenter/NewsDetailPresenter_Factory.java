package com.privetia.tsinghuaeclass.news.presenter;

import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;

import dagger.internal.MembersInjectors;

public final class NewsDetailPresenter_Factory implements dagger.internal.b_2<NewsDetailPresenter> {
  private final c.a_2<NewsDetailPresenter> membersInjector;

  private final d.a.a_2<NewsDetailModel> modelProvider;

  private final d.a.a_2<NewsDetailView> viewProvider;

  private final d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  public NewsDetailPresenter_Factory(
      c.a_2<NewsDetailPresenter> membersInjector,
      d.a.a_2<NewsDetailModel> modelProvider,
      d.a.a_2<NewsDetailView> viewProvider,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Creates a new presenter per call with model, view and error handler taken from their providers
   * in that order. Members injection then runs on the finished instance.
   */
  @Override
  public NewsDetailPresenter get() {
    NewsDetailPresenter instance =
        new NewsDetailPresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    MembersInjectors.a(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.b_2<NewsDetailPresenter> create(
      c.a_2<NewsDetailPresenter> membersInjector,
      d.a.a_2<NewsDetailModel> modelProvider,
      d.a.a_2<NewsDetailView> viewProvider,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {
    return new NewsDetailPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
