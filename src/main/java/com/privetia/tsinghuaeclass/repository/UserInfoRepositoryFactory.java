/*
 * Creates UserInfoRepository instances for Dagger. get builds a new repository from the
 * AppEnvironment provider and then runs the members injector on it.
 */
package com.privetia.tsinghuaeclass.repository;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class UserInfoRepositoryFactory implements dagger.internal.Factory<UserInfoRepository> {
  private final dagger.MembersInjector<UserInfoRepository> membersInjector;

  private final javax.inject.Provider<AppEnvironment> dependencyProvider;

  /**
   * Stores the injector and provider. Nothing is resolved until get runs.
   */
  public UserInfoRepositoryFactory(dagger.MembersInjector<UserInfoRepository> membersInjector, javax.inject.Provider<AppEnvironment> dependencyProvider) {  
    this.membersInjector = membersInjector;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UserInfoRepository get() {  
    UserInfoRepository repository = new UserInfoRepository(dependencyProvider.get());
    MembersInjectors.injectMembers(membersInjector, repository);
    return repository;
  }

  /**
   * Static helper that wraps the injector and the environment provider in a new factory.
   */
  public static dagger.internal.Factory<UserInfoRepository> create(dagger.MembersInjector<UserInfoRepository> membersInjector, javax.inject.Provider<AppEnvironment> dependencyProvider) {  
    return new UserInfoRepositoryFactory(membersInjector, dependencyProvider);
  }
}
