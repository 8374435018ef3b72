/*
 * Supplies CourseApi. Each get obtains a CourseApiImpl from the provider, gives it to
 * EventModule2.bindPresenter, and returns that same object after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.collection.contract.CourseApi;
import com.privetia.tsinghuaeclass.collection.model.CourseApiImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory
  implements Factory<CourseApi>
{
  private final EventModule2 module;
  private final Provider<CourseApiImpl> provider;

  public ViewModelFactory(EventModule2 paramEventModule2, Provider<CourseApiImpl> paramProvider)
  {
    this.module = paramEventModule2;
    this.provider = paramProvider;
  }

  public static Factory<CourseApi> create(EventModule2 paramEventModule2, Provider<CourseApiImpl> paramProvider)
  {
    return new ViewModelFactory(paramEventModule2, paramProvider);
  }

  @Override
  public CourseApi get()
  {
    CourseApiImpl localCourseApiImpl = (CourseApiImpl)this.provider.get();
    // The return value of bindPresenter is discarded; get returns the provider's instance.
    this.module.bindPresenter(localCourseApiImpl);
    // checkNotNull throws a NullPointerException with this message if the provider returned null.
    return (CourseApi)Preconditions.checkNotNull(localCourseApiImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
