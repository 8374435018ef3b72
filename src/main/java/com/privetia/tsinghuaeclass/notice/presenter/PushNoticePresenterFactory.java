/*
 * Dagger factory that builds a PushNoticePresenter from three providers. Each get call takes a
 * model, a view and an error handler from those providers, constructs a new presenter with them
 * and then runs the members injector over it. So each call returns a fresh presenter, not a shared
 * one. The static create method is the entry point that builds the factory from the injector and
 * the providers.
 */
package com.privetia.tsinghuaeclass.notice.presenter;

import com.privetia.tsinghuaeclass.notice.contract.PushNoticeModel;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushNoticePresenterFactory implements Factory<PushNoticePresenter> {
  private final MembersInjector<PushNoticePresenter> membersInjector;

  private final Provider<PushNoticeModel> modelProvider;

  private final Provider<PushNoticeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PushNoticePresenterFactory(MembersInjector<PushNoticePresenter> membersInjector,
      Provider<PushNoticeModel> modelProvider, Provider<PushNoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PushNoticePresenter get() {
    // Constructor arguments come first, and membersInjector only runs once the object exists, so
    // injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new PushNoticePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<PushNoticePresenter> create(
      MembersInjector<PushNoticePresenter> membersInjector,
      Provider<PushNoticeModel> modelProvider, Provider<PushNoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PushNoticePresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
