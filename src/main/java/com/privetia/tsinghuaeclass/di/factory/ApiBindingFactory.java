/*
 * Supplies a CourseInfoApi on each get(). It pulls a CourseInfoRepo from the given provider and
 * passes it through NetworkModule.bindRepository, which hands the same object back under the
 * interface type.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.impl.CourseInfoRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiBindingFactory implements Factory<CourseInfoApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<CourseInfoRepo> presenterProvider;

  public ApiBindingFactory(NetworkModule module, javax.inject.Provider<CourseInfoRepo> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CourseInfoApi get() {
    // If the provider yields null, bindRepository returns that null and checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindRepository(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseInfoApi> create(NetworkModule module,
      javax.inject.Provider<CourseInfoRepo> presenterProvider) {
    return new ApiBindingFactory(module, presenterProvider);
  }
}
