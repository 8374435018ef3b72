/*
 * Builds CourseSignUpPresenter instances for Dagger. The static create method stores a member
 * injector and three providers. Each get call takes a model, a view and an error handler from
 * those providers, constructs a presenter, and runs the member injector on it before returning it.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.tsinghuaeclass.api.ActionView;
import com.privetia.tsinghuaeclass.api.StateApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseSignUpPresenter_Factory implements Factory<CourseSignUpPresenter> {
  /**
   * Run on every new presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<CourseSignUpPresenter> membersInjector;
  private final Provider<StateApi> modelProvider;
  private final Provider<ActionView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CourseSignUpPresenter_Factory(
      MembersInjector<CourseSignUpPresenter> membersInjector,
      Provider<StateApi> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CourseSignUpPresenter get() {
    // Every call builds a separate presenter, querying each provider once, in the constructor's
    // order of model, view and error handler.
    return (CourseSignUpPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new CourseSignUpPresenter(
                modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<CourseSignUpPresenter> create(
      MembersInjector<CourseSignUpPresenter> membersInjector,
      Provider<StateApi> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CourseSignUpPresenter_Factory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
