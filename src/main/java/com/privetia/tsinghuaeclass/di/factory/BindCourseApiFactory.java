/*
 * Supplies a CourseApi by pulling a CourseRepo from the provider, handing it to
 * ClassModule.bindEntity, and returning the CourseRepo itself. Because bindEntity just returns its
 * argument, that call changes nothing.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.api.CourseApi;
import com.privetia.tsinghuaeclass.impl.CourseRepo;
import dagger.internal.Factory;

public final class BindCourseApiFactory implements Factory<CourseApi> {
  private final ClassModule module;

  private final javax.inject.Provider<CourseRepo> provider;

  public BindCourseApiFactory(ClassModule module, javax.inject.Provider<CourseRepo> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<CourseApi> create(ClassModule module,
      javax.inject.Provider<CourseRepo> provider) {
    return new BindCourseApiFactory(module, provider);
  }

  @Override
  public CourseApi get() {
    CourseRepo courseRepo = provider.get();
    module.bindEntity(courseRepo);
    // A null CourseRepo passes through bindEntity without being dereferenced and is rejected only
    // here, with a NullPointerException carrying this message.
    return checkNotNull(courseRepo, "Cannot return null from a non-@Nullable @Provides method");
  }
}
