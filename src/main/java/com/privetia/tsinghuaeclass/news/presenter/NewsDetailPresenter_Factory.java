/*
 * Builds NewsDetailPresenter instances for dependency injection. get takes a model, a view and an
 * error handler from their providers, passes them to the presenter's constructor, and then runs
 * the members injector on the new presenter. The static create method only wraps the constructor.
 */
package com.privetia.tsinghuaeclass.news.presenter;

import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;

import dagger.internal.MembersInjectors;

public final class NewsDetailPresenter_Factory implements dagger.internal.Factory<NewsDetailPresenter> {
  /**
   * Applied after construction, so fields it injects are not yet set while the constructor runs.
   */
  private final dagger.MembersInjector<NewsDetailPresenter> membersInjector;

  /**
   * Supplies the model that performs the detail request.
   */
  private final javax.inject.Provider<NewsDetailModel> modelProvider;

  /**
   * Supplies the view that the presenter drives and binds its subscriptions to.
   */
  private final javax.inject.Provider<NewsDetailView> viewProvider;

  /**
   * Supplies the error handler used by the presenter's subscribers.
   */
  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  public NewsDetailPresenter_Factory(
      dagger.MembersInjector<NewsDetailPresenter> membersInjector,
      javax.inject.Provider<NewsDetailModel> modelProvider,
      javax.inject.Provider<NewsDetailView> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    // All three providers are queried on every get, so each presenter receives whatever instances
    // they return at that time.
    NewsDetailPresenter instance =
        new NewsDetailPresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.Factory<NewsDetailPresenter> create(
      dagger.MembersInjector<NewsDetailPresenter> membersInjector,
      javax.inject.Provider<NewsDetailModel> modelProvider,
      javax.inject.Provider<NewsDetailView> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    return new NewsDetailPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
