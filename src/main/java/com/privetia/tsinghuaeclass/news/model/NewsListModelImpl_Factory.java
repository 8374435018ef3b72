/*
 * Builds NewsListModelImpl instances for dependency injection. get constructs a model from the
 * AppEnvironment the provider supplies, then runs the members injector on it before returning it.
 * The static create method only wraps the constructor.
 */
package com.privetia.tsinghuaeclass.news.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class NewsListModelImpl_Factory implements dagger.internal.Factory<NewsListModelImpl> {
  private final dagger.MembersInjector<NewsListModelImpl> membersInjector;
  private final javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  public NewsListModelImpl_Factory(
      dagger.MembersInjector<NewsListModelImpl> membersInjector,
      javax.inject.Provider<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public NewsListModelImpl get() {
    // A new model is built on every get, with a fresh lookup of the environment provider.
    NewsListModelImpl instance = new NewsListModelImpl(appEnvironmentProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.Factory<NewsListModelImpl> create(
      dagger.MembersInjector<NewsListModelImpl> membersInjector,
      javax.inject.Provider<AppEnvironment> appEnvironmentProvider) {
    return new NewsListModelImpl_Factory(membersInjector, appEnvironmentProvider);
  }
}
