package com.privetia.tsinghuaeclass.course.presenter;

import com.privetia.tsinghuaeclass.api.ReloadView;
import com.privetia.tsinghuaeclass.api.StatusApi;

import dagger.internal.MembersInjectors;

/**
 * Creates LeaveCoursePresenter instances from the supplied providers.
 */
public final class LeaveCoursePresenterFactory implements dagger.internal.b_2<LeaveCoursePresenter> {
  private final c.a_2<LeaveCoursePresenter> membersInjector;
  private final d.a.a_2<StatusApi> courseApi;
  private final d.a.a_2<ReloadView> leaveView;
  private final d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler;

  public LeaveCoursePresenterFactory(
      c.a_2<LeaveCoursePresenter> membersInjector,
      d.a.a_2<StatusApi> courseApi,
      d.a.a_2<ReloadView> leaveView,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler) {
    this.membersInjector = membersInjector;
    this.courseApi = courseApi;
    this.leaveView = leaveView;
    this.errorHandler = errorHandler;
  }

  @Override
  public LeaveCoursePresenter get() {
    // Each get() builds a new presenter and caches nothing. The constructor runs first, then
    // membersInjector runs on the finished instance.
    LeaveCoursePresenter instance =
        new LeaveCoursePresenter(courseApi.get(), leaveView.get(), errorHandler.get());
    MembersInjectors.a(membersInjector, instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static dagger.internal.b_2<LeaveCoursePresenter> create(
      c.a_2<LeaveCoursePresenter> membersInjector,
      d.a.a_2<StatusApi> courseApi,
      d.a.a_2<ReloadView> leaveView,
      d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler) {
    return new LeaveCoursePresenterFactory(membersInjector, courseApi, leaveView, errorHandler);
  }
}
