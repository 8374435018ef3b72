/*
 * Builds CreateBuildPresenter instances for dependency injection. Each get call takes a model, a
 * view and an error handler from the providers, passes them to the constructor, then runs the
 * members injector on the new object before returning it. The static create method only wraps the
 * four arguments in a factory; nothing is built until get is called.
 */
package com.privetia.tsinghuaeclass.build.presenter;

import com.privetia.tsinghuaeclass.group.api.BuildService;
import com.privetia.tsinghuaeclass.group.api.BuildView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateBuildPresenterFactory implements Factory<CreateBuildPresenter> {
  private final MembersInjector<CreateBuildPresenter> membersInjector;

  private final Provider<BuildService> modelProvider;

  private final Provider<BuildView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CreateBuildPresenterFactory(
      MembersInjector<CreateBuildPresenter> membersInjector,
      Provider<BuildService> modelProvider,
      Provider<BuildView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreateBuildPresenter get() {
    // Each provider is called once per get, in constructor argument order, so whether instances
    // are shared between presenters depends on how each provider scopes them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateBuildPresenter(
            modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<CreateBuildPresenter> create(
      MembersInjector<CreateBuildPresenter> membersInjector,
      Provider<BuildService> modelProvider,
      Provider<BuildView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CreateBuildPresenterFactory(
        membersInjector, modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
