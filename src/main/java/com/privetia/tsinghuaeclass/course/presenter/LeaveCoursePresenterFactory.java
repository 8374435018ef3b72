/*
 * Creates LeaveCoursePresenter instances from three providers, for a StatusApi, a ReloadView and
 * an RxErrorHandler. It then applies a MembersInjector to each instance. create is the static
 * entry point that wraps these four inputs, and get does the construction each time it is called.
 */
package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.tsinghuaeclass.api.ReloadView;
import com.privetia.tsinghuaeclass.api.StatusApi;

import dagger.internal.MembersInjectors;

public final class LeaveCoursePresenterFactory implements dagger.internal.Factory<LeaveCoursePresenter> {
  /**
   * Applied to each new presenter after its constructor runs. The components shown in this code
   * pass MembersInjectors.noOp() to factories like this one.
   */
  private final dagger.MembersInjector<LeaveCoursePresenter> membersInjector;
  private final javax.inject.Provider<StatusApi> courseApi;
  private final javax.inject.Provider<ReloadView> leaveView;
  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;

  public LeaveCoursePresenterFactory(
      dagger.MembersInjector<LeaveCoursePresenter> membersInjector,
      javax.inject.Provider<StatusApi> courseApi,
      javax.inject.Provider<ReloadView> leaveView,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler) {
    this.membersInjector = membersInjector;
    this.courseApi = courseApi;
    this.leaveView = leaveView;
    this.errorHandler = errorHandler;
  }

  /**
   * Each call builds a new presenter, reading each provider once in constructor-argument order.
   * Caching, if wanted, has to come from wrapping this factory, for example in
   * DoubleCheck.provider.
   */
  @Override
  public LeaveCoursePresenter get() {
    LeaveCoursePresenter instance =
        new LeaveCoursePresenter(courseApi.get(), leaveView.get(), errorHandler.get());
    // Members injection runs after construction, so the injector sees a fully constructed
    // presenter.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Stores the four arguments without checking them. A null provider fails only when get() is
   * called.
   */
  public static dagger.internal.Factory<LeaveCoursePresenter> create(
      dagger.MembersInjector<LeaveCoursePresenter> membersInjector,
      javax.inject.Provider<StatusApi> courseApi,
      javax.inject.Provider<ReloadView> leaveView,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler) {
    return new LeaveCoursePresenterFactory(membersInjector, courseApi, leaveView, errorHandler);
  }
}
