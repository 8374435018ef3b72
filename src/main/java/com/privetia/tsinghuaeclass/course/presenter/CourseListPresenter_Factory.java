/*
 * Builds CourseListPresenter instances for Dagger. The static create method stores a member
 * injector and three providers. Each get call takes a model, a view and an error handler from
 * those providers, constructs a presenter, and runs the member injector on it before returning it.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.tsinghuaeclass.api.CourseApi;
import com.privetia.tsinghuaeclass.api.CourseView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseListPresenter_Factory implements Factory<CourseListPresenter> {
  /**
   * Run on every freshly constructed presenter through MembersInjectors.injectMembers.
   */
  private final MembersInjector<CourseListPresenter> membersInjector;
  private final Provider<CourseApi> modelProvider;
  private final Provider<CourseView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CourseListPresenter_Factory(
      MembersInjector<CourseListPresenter> membersInjector,
      Provider<CourseApi> modelProvider,
      Provider<CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CourseListPresenter get() {
    // Each call constructs a separate presenter; the providers are queried once per call, in the
    // order model, view, error handler.
    return (CourseListPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new CourseListPresenter(
                modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<CourseListPresenter> create(
      MembersInjector<CourseListPresenter> membersInjector,
      Provider<CourseApi> modelProvider,
      Provider<CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CourseListPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
