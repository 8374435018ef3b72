/*
 * Builds CourseApiImpl instances for dependency injection: each get call pulls an AppEnvironment
 * from its provider, constructs a new model with it, and runs the members injector on that
 * instance before returning it.
 */
package com.privetia.tsinghuaeclass.collection.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseApiImpl_Factory implements Factory<CourseApiImpl> {
  private final MembersInjector<CourseApiImpl> membersInjector;

  private final Provider<AppEnvironment> contextProvider;

  public CourseApiImpl_Factory(
      MembersInjector<CourseApiImpl> membersInjector, Provider<AppEnvironment> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseApiImpl get() {
    // injectMembers returns the instance it was given, so the cast restores the concrete type;
    // nothing is cached between calls.
    return (CourseApiImpl)
        MembersInjectors.injectMembers(
            membersInjector, new CourseApiImpl(contextProvider.get()));
  }

  public static Factory<CourseApiImpl> create(
      MembersInjector<CourseApiImpl> membersInjector, Provider<AppEnvironment> contextProvider) {
    return new CourseApiImpl_Factory(membersInjector, contextProvider);
  }
}
