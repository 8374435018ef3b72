package com.privetia.tsinghuaeclass.home.presenter;

import com.privetia.tsinghuaeclass.contract2.ApiService;
import com.privetia.tsinghuaeclass.contract2.HomeView;

import dagger.internal.MembersInjectors;

/**
 * Creates a new HomePresenter on each get(), taking model, view and error handler from their
 * providers at that moment. No instance is kept.
 */
public final class HomePresenterFactory implements dagger.internal.b_2<HomePresenter> {
  private final c.a_2<HomePresenter> membersInjector;

  private final d.a.a_2<ApiService> modelProvider;

  private final d.a.a_2<HomeView> viewProvider;

  private final d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  public HomePresenterFactory(
      c.a_2<HomePresenter> membersInjector,
      d.a.a_2<ApiService> modelProvider,
      d.a.a_2<HomeView> viewProvider,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.a(
        membersInjector,
        new HomePresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  /**
   * Static counterpart of the constructor. The argument order matches it and the HomePresenter
   * constructor.
   */
  public static dagger.internal.b_2<HomePresenter> create(
      c.a_2<HomePresenter> membersInjector,
      d.a.a_2<ApiService> modelProvider,
      d.a.a_2<HomeView> viewProvider,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {
    return new HomePresenterFactory(
        membersInjector, modelProvider, viewProvider,  errorHandlerProvider);
  }
}
