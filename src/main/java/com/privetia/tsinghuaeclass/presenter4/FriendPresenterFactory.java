/*
 * Dagger factory that builds a FriendPresenter from three providers and then runs members
 * injection on it. get() constructs a new presenter on each call, and create is the static entry
 * point that wires the providers in.
 */
package com.privetia.tsinghuaeclass.presenter4;

import com.privetia.tsinghuaeclass.contract5.FriendDataSource;
import com.privetia.tsinghuaeclass.contract5.FriendView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendPresenterFactory implements Factory<FriendPresenter> {
  /**
   * Applied to each new presenter after construction, so any field or method injection sees a
   * fully built object.
   */
  private final MembersInjector<FriendPresenter> membersInjector;

  private final Provider<FriendDataSource> friendDataSourceProvider;

  private final Provider<FriendView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FriendPresenterFactory(
      MembersInjector<FriendPresenter> membersInjector,
      Provider<FriendDataSource> friendDataSourceProvider,
      Provider<FriendView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.friendDataSourceProvider = friendDataSourceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FriendPresenter get() {
    // Each call asks every provider again and constructs a new FriendPresenter. The providers
    // decide whether the model, view and handler are shared.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendPresenter(
            friendDataSourceProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  /**
   * Only stores the injector and providers; nothing is resolved until get() is called.
   */
  public static Factory<FriendPresenter> create(
      MembersInjector<FriendPresenter> membersInjector,
      Provider<FriendDataSource> friendDataSourceProvider,
      Provider<FriendView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FriendPresenterFactory(
        membersInjector, friendDataSourceProvider, viewProvider, errorHandlerProvider);
  }
}
