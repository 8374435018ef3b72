/*
 * Sets the presenter field of a course list activity from a Dagger provider. The static create
 * method and the constructor build the same injector.
 */
package com.privetia.tsinghuaeclass.course.ui;

import com.privetia.tsinghuaeclass.course.presenter.CourseListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseActivityMembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<CourseListPresenter> presenterProvider;

  public CourseActivityMembersInjector(Provider<CourseListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseActivity> create(
      Provider<CourseListPresenter> presenterProvider) {
    return new CourseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    // A null target fails at once and the presenter field stays unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get call runs once for each injection, so the provider's scope decides
    // whether activities share one presenter.
    instance.presenter = presenterProvider.get();
  }
}
