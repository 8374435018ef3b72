/*
 * Builds CourseDetailPresenter instances for Dagger. The static create method stores a member
 * injector and three providers. Each get call pulls one model, one view and one error handler from
 * those providers, constructs a presenter with them, and runs the member injector on it before
 * returning it.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.api.GroupView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  /**
   * Applied to every new presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<CourseDetailPresenter> membersInjector;
  private final Provider<CourseInfoApi> modelProvider;
  private final Provider<GroupView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CourseDetailPresenter_Factory(
      MembersInjector<CourseDetailPresenter> membersInjector,
      Provider<CourseInfoApi> modelProvider,
      Provider<GroupView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // A new presenter is constructed on each call, and each provider is queried once per call, in
    // the constructor's argument order of model, view and error handler.
    return (CourseDetailPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new CourseDetailPresenter(
                modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<CourseDetailPresenter> create(
      MembersInjector<CourseDetailPresenter> membersInjector,
      Provider<CourseInfoApi> modelProvider,
      Provider<GroupView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CourseDetailPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
