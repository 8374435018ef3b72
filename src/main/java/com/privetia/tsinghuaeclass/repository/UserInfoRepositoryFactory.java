package com.privetia.tsinghuaeclass.repository;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class UserInfoRepositoryFactory implements dagger.internal.b_2<UserInfoRepository> {
  private final c.a_2<UserInfoRepository> membersInjector;

  private final d.a.a_2<AppEnvironment> dependencyProvider;

  public UserInfoRepositoryFactory(c.a_2<UserInfoRepository> membersInjector, d.a.a_2<AppEnvironment> dependencyProvider) {  
    this.membersInjector = membersInjector;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UserInfoRepository get() {  
    UserInfoRepository repository = new UserInfoRepository(dependencyProvider.get());
    MembersInjectors.a(membersInjector, repository);
    return repository;
  }

  public static dagger.internal.b_2<UserInfoRepository> create(c.a_2<UserInfoRepository> membersInjector, d.a.a_2<AppEnvironment> dependencyProvider) {  
    return new UserInfoRepositoryFactory(membersInjector, dependencyProvider);
  }
}
