package com.privetia.tsinghuaeclass.news.model;

import com.privetia.basemodule.environment.AppEnvironment;

import dagger.internal.MembersInjectors;

public final class NewsDetailModelImpl_Factory implements dagger.internal.b_2<NewsDetailModelImpl> {
  private final c.a_2<NewsDetailModelImpl> membersInjector;
  private final d.a.a_2<AppEnvironment> appEnvironmentProvider;

  public NewsDetailModelImpl_Factory(
      c.a_2<NewsDetailModelImpl> membersInjector,
      d.a.a_2<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  /**
   * Builds a new instance on every call. The constructor runs first and members injection second,
   * so injected fields are not yet set inside the constructor.
   */
  @Override
  public NewsDetailModelImpl get() {
    NewsDetailModelImpl instance = new NewsDetailModelImpl(appEnvironmentProvider.get());
    MembersInjectors.a(membersInjector, instance);
    return instance;
  }

  /**
   * Same as calling the constructor with these two providers.
   */
  public static dagger.internal.b_2<NewsDetailModelImpl> create(
      c.a_2<NewsDetailModelImpl> membersInjector,
      d.a.a_2<AppEnvironment> appEnvironmentProvider) {
    return new NewsDetailModelImpl_Factory(membersInjector, appEnvironmentProvider);
  }
}
