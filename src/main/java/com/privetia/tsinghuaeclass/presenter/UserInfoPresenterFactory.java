/*
 * Creates UserInfoPresenter instances for Dagger. get resolves the model, view and error handler
 * providers, constructs a new presenter, and runs the members injector on it. Every call yields a
 * fresh presenter.
 */
package com.privetia.tsinghuaeclass.presenter;

import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.contract.UserInfoView;

import dagger.internal.MembersInjectors;

public final class UserInfoPresenterFactory implements dagger.internal.Factory<UserInfoPresenter> {
  private final dagger.MembersInjector<UserInfoPresenter> membersInjector;

  private final javax.inject.Provider<UserInfoModel> modelProvider;

  private final javax.inject.Provider<UserInfoView> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  /**
   * Stores the injector and providers. None of them is read until get runs.
   */
  public UserInfoPresenterFactory(dagger.MembersInjector<UserInfoPresenter> membersInjector, javax.inject.Provider<UserInfoModel> modelProvider, javax.inject.Provider<UserInfoView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoPresenter get() {  
    UserInfoPresenter presenter = new UserInfoPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    // Injection happens after the constructor has already set the model, view and error handler.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static helper that returns a new factory around the given injector and providers.
   */
  public static dagger.internal.Factory<UserInfoPresenter> create(dagger.MembersInjector<UserInfoPresenter> membersInjector, javax.inject.Provider<UserInfoModel> modelProvider, javax.inject.Provider<UserInfoView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {  
    return new UserInfoPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
