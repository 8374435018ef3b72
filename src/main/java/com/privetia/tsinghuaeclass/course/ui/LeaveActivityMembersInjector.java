/*
 * Sets the presenter field of LeaveActivity from a Dagger provider. create and the constructor are
 * two equal ways to build the injector.
 */
package com.privetia.tsinghuaeclass.course.ui;

import com.privetia.tsinghuaeclass.course.presenter.LeaveCoursePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeaveActivityMembersInjector implements MembersInjector<LeaveActivity> {
  private final Provider<LeaveCoursePresenter> presenterProvider;

  public LeaveActivityMembersInjector(Provider<LeaveCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveActivity> create(
      Provider<LeaveCoursePresenter> presenterProvider) {
    return new LeaveActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaveActivity instance) {
    // A null target throws NullPointerException and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get call runs once for each injection, so the provider's scope decides
    // whether activities share one presenter.
    instance.presenter = presenterProvider.get();
  }
}
