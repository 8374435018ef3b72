/*
 * Dagger factory that builds a NoticeListPresenter from three providers. Each get call takes a
 * model, a view and an error handler from those providers, constructs a new presenter with them
 * and then runs the members injector over it. So each call returns a fresh presenter, not a shared
 * one. The static create method is the entry point that builds the factory from the injector and
 * the providers.
 */
package com.privetia.tsinghuaeclass.notice.presenter;

import com.privetia.tsinghuaeclass.notice.contract.NoticeListModel;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeListPresenterFactory implements Factory<NoticeListPresenter> {
  private final MembersInjector<NoticeListPresenter> membersInjector;

  private final Provider<NoticeListModel> modelProvider;

  private final Provider<NoticeListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public NoticeListPresenterFactory(MembersInjector<NoticeListPresenter> membersInjector,
      Provider<NoticeListModel> modelProvider, Provider<NoticeListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NoticeListPresenter get() {
    // Constructor arguments come first, and membersInjector only runs once the object exists, so
    // injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new NoticeListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<NoticeListPresenter> create(
      MembersInjector<NoticeListPresenter> membersInjector, Provider<NoticeListModel> modelProvider,
      Provider<NoticeListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new NoticeListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
