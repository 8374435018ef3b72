/*
 * Dagger Factory that builds a FriendPresenter from its three providers and then runs members
 * injection on the new instance.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import com.privetia.tsinghuaeclass.contract4.UserInfoModel;
import com.privetia.tsinghuaeclass.contract4.UserInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendPresenter_Factory implements Factory<FriendPresenter>
{
  private final MembersInjector<FriendPresenter> membersInjector;

  private final Provider<UserInfoModel> modelProvider;

  private final Provider<UserInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FriendPresenter_Factory(
      MembersInjector<FriendPresenter> membersInjector,
      Provider<UserInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FriendPresenter get() {
    // Every call makes a new presenter and pulls one value from each provider; the cast is needed
    // because injectMembers returns the instance under its generic type.
    return (FriendPresenter) MembersInjectors.injectMembers(
        membersInjector,
        new FriendPresenter(
            modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  /**
   * Only wraps the constructor, so callers can hold the result as a plain Factory.
   */
  public static Factory<FriendPresenter> create(
      MembersInjector<FriendPresenter> membersInjector,
      Provider<UserInfoModel> modelProvider,
      Provider<UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FriendPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
