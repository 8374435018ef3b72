/*
 * Builds NewsDetailModelImpl instances for dependency injection. get constructs a model from the
 * AppEnvironment supplied by the provider and then runs the members injector on it, so any field
 * injection happens after the constructor has finished. The static create method is only a
 * shorthand for the constructor.
 */
package com.privetia.tsinghuaeclass.news.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class NewsDetailModelImpl_Factory implements dagger.internal.Factory<NewsDetailModelImpl> {
  private final dagger.MembersInjector<NewsDetailModelImpl> membersInjector;
  private final javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  public NewsDetailModelImpl_Factory(
      dagger.MembersInjector<NewsDetailModelImpl> membersInjector,
      javax.inject.Provider<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public NewsDetailModelImpl get() {
    // Each call to get builds a fresh instance and asks the provider for its environment again.
    NewsDetailModelImpl instance = new NewsDetailModelImpl(appEnvironmentProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.Factory<NewsDetailModelImpl> create(
      dagger.MembersInjector<NewsDetailModelImpl> membersInjector,
      javax.inject.Provider<AppEnvironment> appEnvironmentProvider) {
    return new NewsDetailModelImpl_Factory(membersInjector, appEnvironmentProvider);
  }
}
