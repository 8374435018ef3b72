/*
 * Builds NewsListPresenter instances for dependency injection. get draws a model, a view and an
 * error handler from their providers, constructs the presenter, and then runs the members injector
 * on it. The static create method only wraps the constructor.
 */
package com.privetia.tsinghuaeclass.news.presenter;

import com.privetia.tsinghuaeclass.news.contract.NewsListModel;
import com.privetia.tsinghuaeclass.news.contract.NewsListView;

import dagger.internal.MembersInjectors;

public final class NewsListPresenter_Factory implements dagger.internal.Factory<NewsListPresenter> {
  /**
   * Runs after the constructor, so injected fields are unset during construction.
   */
  private final dagger.MembersInjector<NewsListPresenter> membersInjector;

  /**
   * Supplies the model that performs the list and collection requests.
   */
  private final javax.inject.Provider<NewsListModel> modelProvider;

  /**
   * Supplies the view the presenter drives and binds its subscriptions to.
   */
  private final javax.inject.Provider<NewsListView> viewProvider;

  /**
   * Supplies the error handler used by each of the presenter's subscribers.
   */
  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  public NewsListPresenter_Factory(
      dagger.MembersInjector<NewsListPresenter> membersInjector,
      javax.inject.Provider<NewsListModel> modelProvider,
      javax.inject.Provider<NewsListView> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Each get builds a new presenter with its own empty list state, drawing fresh values from all
    // three providers.
    NewsListPresenter instance =
        new NewsListPresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.Factory<NewsListPresenter> create(
      dagger.MembersInjector<NewsListPresenter> membersInjector,
      javax.inject.Provider<NewsListModel> modelProvider,
      javax.inject.Provider<NewsListView> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    return new NewsListPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
