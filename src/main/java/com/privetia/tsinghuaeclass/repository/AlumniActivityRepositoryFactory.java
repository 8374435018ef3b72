package com.privetia.tsinghuaeclass.repository;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class AlumniActivityRepositoryFactory implements dagger.internal.b_2<AlumniActivityRepository> {
  private final c.a_2<AlumniActivityRepository> membersInjector;

  private final d.a.a_2<AppEnvironment> dependencyProvider;

  public AlumniActivityRepositoryFactory(c.a_2<AlumniActivityRepository> membersInjector, d.a.a_2<AppEnvironment> dependencyProvider) {  
    this.membersInjector = membersInjector;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AlumniActivityRepository get() {  
    AlumniActivityRepository repository = new AlumniActivityRepository(dependencyProvider.get());
    MembersInjectors.a(membersInjector, repository);
    return repository;
  }

  public static dagger.internal.b_2<AlumniActivityRepository> create(c.a_2<AlumniActivityRepository> membersInjector, d.a.a_2<AppEnvironment> dependencyProvider) {  
    return new AlumniActivityRepositoryFactory(membersInjector, dependencyProvider);
  }
}
