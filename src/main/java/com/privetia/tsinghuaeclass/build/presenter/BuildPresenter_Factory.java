/*
 * A Dagger Factory that builds a BuildPresenter from three providers and then runs the members
 * injector over it. Each get() asks every provider once and returns a new presenter, so nothing is
 * cached here. create is a static shortcut for the constructor with the same four arguments.
 */
package com.privetia.tsinghuaeclass.build.presenter;

import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BuildPresenter_Factory implements Factory<BuildPresenter> {
  private final MembersInjector<BuildPresenter> membersInjector;
  /**
   * Supplies the UploadModel that becomes the presenter's model.
   */
  private final Provider<UploadModel> buildServiceProvider;
  private final Provider<NoticeEditView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BuildPresenter_Factory(
      MembersInjector<BuildPresenter> membersInjector,
      Provider<UploadModel> buildServiceProvider,
      Provider<NoticeEditView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.buildServiceProvider = buildServiceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BuildPresenter get() {
    // The presenter is built first and then passed to injectMembers, which returns it after field
    // injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BuildPresenter(
            buildServiceProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<BuildPresenter> create(
      MembersInjector<BuildPresenter> membersInjector,
      Provider<UploadModel> buildServiceProvider,
      Provider<NoticeEditView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BuildPresenter_Factory(
        membersInjector, buildServiceProvider, viewProvider, errorHandlerProvider);
  }
}
