/*
 * Dagger factory for ProfilePresenter: each get builds a new presenter, passing the values of the
 * ProfileApi, ProfileView and RxErrorHandler providers to its constructor in that order. It then
 * runs the members injector on the new instance before returning it, and create wraps the
 * constructor with the same four arguments.
 */
package com.privetia.tsinghuaeclass.presenter3;

import com.privetia.tsinghuaeclass.profile.contract.ProfileApi;
import com.privetia.tsinghuaeclass.profile.contract.ProfileView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;
  private final Provider<ProfileApi> dataProvider;
  private final Provider<ProfileView> dataSourceProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  public PresenterFactory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<ProfileApi> dataProvider,
      Provider<ProfileView> dataSourceProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.dataProvider = dataProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Constructor injection happens first and member injection second, so member-injected fields
    // are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProfilePresenter(
            dataProvider.get(), dataSourceProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<ProfileApi> dataProvider,
      Provider<ProfileView> dataSourceProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    return new PresenterFactory(membersInjector, dataProvider, dataSourceProvider, errorHandlerProvider);
  }
}
