/*
 * Creates HomePresenter instances for dependency injection. get pulls a model, a view and an error
 * handler from their providers, builds the presenter with them, then runs the members injector on
 * it. create only wraps the constructor.
 */
package com.privetia.tsinghuaeclass.home.presenter;

import com.privetia.tsinghuaeclass.contract2.ApiService;
import com.privetia.tsinghuaeclass.contract2.HomeView;

import dagger.internal.MembersInjectors;

public final class HomePresenterFactory implements dagger.internal.Factory<HomePresenter> {
  private final dagger.MembersInjector<HomePresenter> membersInjector;

  private final javax.inject.Provider<ApiService> modelProvider;

  private final javax.inject.Provider<HomeView> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  public HomePresenterFactory(
      dagger.MembersInjector<HomePresenter> membersInjector,
      javax.inject.Provider<ApiService> modelProvider,
      javax.inject.Provider<HomeView> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each get calls every provider again, so whether presenters share a model or a view depends
    // on how those providers are scoped. Member injection runs after construction, once the model,
    // view and error handler are set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static dagger.internal.Factory<HomePresenter> create(
      dagger.MembersInjector<HomePresenter> membersInjector,
      javax.inject.Provider<ApiService> modelProvider,
      javax.inject.Provider<HomeView> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    return new HomePresenterFactory(
        membersInjector, modelProvider, viewProvider,  errorHandlerProvider);
  }
}
