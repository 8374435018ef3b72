/*
 * Dagger factory that builds a StylesRemoteDataSource around the environment from its provider,
 * then runs members injection on it.
 */
package com.privetia.tsinghuaeclass.remote;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StylesRemoteDataSourceFactory implements Factory<StylesRemoteDataSource> {
  private final MembersInjector<StylesRemoteDataSource> membersInjector;

  private final Provider<AppEnvironment> appProvider;

  public StylesRemoteDataSourceFactory(
      MembersInjector<StylesRemoteDataSource> membersInjector,
      Provider<AppEnvironment> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  /**
   * Each call constructs a new data source around whatever environment the provider returns.
   */
  @Override
  public StylesRemoteDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StylesRemoteDataSource(appProvider.get()));
  }

  /**
   * Static entry point that stores the injector and provider without resolving either.
   */
  public static Factory<StylesRemoteDataSource> create(
      MembersInjector<StylesRemoteDataSource> membersInjector,
      Provider<AppEnvironment> appProvider) {
    return new StylesRemoteDataSourceFactory(membersInjector, appProvider);
  }
}
