/*
 * Creates AlumniActivityRepository instances for Dagger. get builds a new repository from the
 * AppEnvironment provider and then runs the members injector on it.
 */
package com.privetia.tsinghuaeclass.repository;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class AlumniActivityRepositoryFactory implements dagger.internal.Factory<AlumniActivityRepository> {
  private final dagger.MembersInjector<AlumniActivityRepository> membersInjector;

  private final javax.inject.Provider<AppEnvironment> dependencyProvider;

  /**
   * Keeps the injector and provider. The environment is fetched only when get runs.
   */
  public AlumniActivityRepositoryFactory(dagger.MembersInjector<AlumniActivityRepository> membersInjector, javax.inject.Provider<AppEnvironment> dependencyProvider) {  
    this.membersInjector = membersInjector;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AlumniActivityRepository get() {  
    AlumniActivityRepository repository = new AlumniActivityRepository(dependencyProvider.get());
    MembersInjectors.injectMembers(membersInjector, repository);
    return repository;
  }

  /**
   * Static helper that creates a factory from the injector and the environment provider.
   */
  public static dagger.internal.Factory<AlumniActivityRepository> create(dagger.MembersInjector<AlumniActivityRepository> membersInjector, javax.inject.Provider<AppEnvironment> dependencyProvider) {  
    return new AlumniActivityRepositoryFactory(membersInjector, dependencyProvider);
  }
}
