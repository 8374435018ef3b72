/*
 * Builds LivingSignUpPresenter instances for dependency injection. Each get call takes a model, a
 * view and an error handler from the providers, passes them to the constructor, then runs the
 * members injector on the new presenter before returning it. The static create method only wraps
 * the four arguments in a factory; nothing is built until get is called.
 */
package com.privetia.tsinghuaeclass.live.presenter;

import com.privetia.tsinghuaeclass.live.contract.LivingSignUpModel;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LivingSignUpPresenterFactory implements Factory<LivingSignUpPresenter> {
  private final MembersInjector<LivingSignUpPresenter> membersInjector;

  private final Provider<LivingSignUpModel> modelProvider;

  private final Provider<LivingSignUpView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LivingSignUpPresenterFactory(
      MembersInjector<LivingSignUpPresenter> membersInjector,
      Provider<LivingSignUpModel> modelProvider,
      Provider<LivingSignUpView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LivingSignUpPresenter get() {
    // Each provider is called once per get, in constructor argument order, so a new presenter is
    // made every time, while sharing of its model or view depends on how those providers are
    // scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LivingSignUpPresenter(
            modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<LivingSignUpPresenter> create(
      MembersInjector<LivingSignUpPresenter> membersInjector,
      Provider<LivingSignUpModel> modelProvider,
      Provider<LivingSignUpView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LivingSignUpPresenterFactory(
        membersInjector, modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
