/*
 * Gives a not-yet-joined course detail activity a CourseSignUpPresenter and an image loader, each
 * taken from its own Dagger provider. Callers get an injector through create or the constructor.
 * They then call injectMembers on each activity instance before that activity touches either
 * field.
 */
package com.privetia.tsinghuaeclass.course.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.course.presenter.CourseSignUpPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseDetailNoJoinActivityMembersInjector
    implements MembersInjector<CourseDetailNoJoinActivity> {
  private final Provider<CourseSignUpPresenter> noJoinPresenterProvider;

  private final Provider<ImageLoader3> imageLoaderProvider;

  public CourseDetailNoJoinActivityMembersInjector(
      Provider<CourseSignUpPresenter> noJoinPresenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    this.noJoinPresenterProvider = noJoinPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CourseDetailNoJoinActivity> create(
      Provider<CourseSignUpPresenter> noJoinPresenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    return new CourseDetailNoJoinActivityMembersInjector(noJoinPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CourseDetailNoJoinActivity instance) {
    // A null target throws NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the image loader. Each get call may return a fresh or a
    // shared object, depending on the provider's scope.
    instance.presenter = noJoinPresenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
