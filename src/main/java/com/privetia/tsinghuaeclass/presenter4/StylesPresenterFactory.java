/*
 * Dagger factory that builds a StylesPresenter from three providers and then runs members
 * injection on it. get() constructs a new presenter on each call, and create is the static entry
 * point that wires the providers in.
 */
package com.privetia.tsinghuaeclass.presenter4;

import com.privetia.tsinghuaeclass.contract5.StylesDataSource;
import com.privetia.tsinghuaeclass.contract5.StylesView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StylesPresenterFactory implements Factory<StylesPresenter> {
  /**
   * Applied to each new presenter after construction, so any field or method injection sees a
   * fully built object.
   */
  private final MembersInjector<StylesPresenter> membersInjector;

  private final Provider<StylesDataSource> stylesDataSourceProvider;

  private final Provider<StylesView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public StylesPresenterFactory(
      MembersInjector<StylesPresenter> membersInjector,
      Provider<StylesDataSource> stylesDataSourceProvider,
      Provider<StylesView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.stylesDataSourceProvider = stylesDataSourceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public StylesPresenter get() {
    // Each call asks every provider again and constructs a new StylesPresenter. The providers
    // decide whether the model, view and handler are shared.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StylesPresenter(
            stylesDataSourceProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  /**
   * Only stores the injector and providers; nothing is resolved until get() is called.
   */
  public static Factory<StylesPresenter> create(
      MembersInjector<StylesPresenter> membersInjector,
      Provider<StylesDataSource> stylesDataSourceProvider,
      Provider<StylesView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new StylesPresenterFactory(
        membersInjector, stylesDataSourceProvider, viewProvider, errorHandlerProvider);
  }
}
