/*
 * Builds LivingListPresenter instances for dependency injection. Each get call takes a model, a
 * view and an error handler from the providers, passes them to the constructor, then runs the
 * members injector on the new presenter before returning it. The static create method only wraps
 * the four arguments in a factory; nothing is built until get is called.
 */
package com.privetia.tsinghuaeclass.live.presenter;

import com.privetia.tsinghuaeclass.live.contract.LivingListModel;
import com.privetia.tsinghuaeclass.live.contract.LivingListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LivingListPresenterFactory implements Factory<LivingListPresenter> {
  private final MembersInjector<LivingListPresenter> membersInjector;

  private final Provider<LivingListModel> LiveModelProvider;

  private final Provider<LivingListView> LiveViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LivingListPresenterFactory(
      MembersInjector<LivingListPresenter> membersInjector,
      Provider<LivingListModel> LiveModelProvider,
      Provider<LivingListView> LiveViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.LiveModelProvider = LiveModelProvider;
    this.LiveViewProvider = LiveViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LivingListPresenter get() {
    // Each provider is called once per get, in constructor argument order, so a new presenter is
    // made every time, while sharing of its model or view depends on how those providers are
    // scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LivingListPresenter(
            LiveModelProvider.get(), LiveViewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<LivingListPresenter> create(
      MembersInjector<LivingListPresenter> membersInjector,
      Provider<LivingListModel> LiveModelProvider,
      Provider<LivingListView> LiveViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LivingListPresenterFactory(
        membersInjector, LiveModelProvider, LiveViewProvider, errorHandlerProvider);
  }
}
