package com.privetia.tsinghuaeclass.news.model;

import com.privetia.basemodule.environment.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class NewsListModelImpl_Factory implements dagger.internal.b_2<NewsListModelImpl> {
  private final c.a_2<NewsListModelImpl> membersInjector;
  private final d.a.a_2<AppEnvironment> appEnvironmentProvider;

  public NewsListModelImpl_Factory(
      c.a_2<NewsListModelImpl> membersInjector,
      d.a.a_2<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  /**
   * Returns a fresh instance per call. The environment comes from its provider, and members are
   * injected only after construction, so constructor code never sees injected fields.
   */
  @Override
  public NewsListModelImpl get() {
    NewsListModelImpl instance = new NewsListModelImpl(appEnvironmentProvider.get());
    MembersInjectors.a(membersInjector, instance);
    return instance;
  }

  public static dagger.internal.b_2<NewsListModelImpl> create(
      c.a_2<NewsListModelImpl> membersInjector,
      d.a.a_2<AppEnvironment> appEnvironmentProvider) {
    return new NewsListModelImpl_Factory(membersInjector, appEnvironmentProvider);
  }
}
