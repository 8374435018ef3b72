/*
 * Gives a joined-course detail activity its presenter and image loader, each taken from its own
 * Dagger provider. Callers get an injector through create or the constructor. They then call
 * injectMembers on each activity instance before that activity uses either field.
 */
package com.privetia.tsinghuaeclass.course.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.course.presenter.CourseDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseDetailJoinedActivityMembersInjector
    implements MembersInjector<CourseDetailJoinedActivity> {
  private final Provider<CourseDetailPresenter> joinedPresenterProvider;

  private final Provider<ImageLoader3> imageLoaderProvider;

  public CourseDetailJoinedActivityMembersInjector(
      Provider<CourseDetailPresenter> joinedPresenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    this.joinedPresenterProvider = joinedPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CourseDetailJoinedActivity> create(
      Provider<CourseDetailPresenter> joinedPresenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    return new CourseDetailJoinedActivityMembersInjector(joinedPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CourseDetailJoinedActivity instance) {
    // A null target throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the image loader. Each get call may return a new or a
    // shared object, depending on how that provider is scoped.
    instance.presenter = joinedPresenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
