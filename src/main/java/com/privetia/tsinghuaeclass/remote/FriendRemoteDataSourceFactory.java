/*
 * Dagger factory that builds a FriendRemoteDataSource around the environment from its provider,
 * then runs members injection on it.
 */
package com.privetia.tsinghuaeclass.remote;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FriendRemoteDataSourceFactory implements Factory<FriendRemoteDataSource> {
  private final MembersInjector<FriendRemoteDataSource> membersInjector;

  private final Provider<AppEnvironment> appProvider;

  public FriendRemoteDataSourceFactory(
      MembersInjector<FriendRemoteDataSource> membersInjector,
      Provider<AppEnvironment> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  /**
   * Each call constructs a new data source around whatever environment the provider returns.
   */
  @Override
  public FriendRemoteDataSource get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FriendRemoteDataSource(appProvider.get()));
  }

  /**
   * Static entry point that stores the injector and provider without resolving either.
   */
  public static Factory<FriendRemoteDataSource> create(
      MembersInjector<FriendRemoteDataSource> membersInjector,
      Provider<AppEnvironment> appProvider) {
    return new FriendRemoteDataSourceFactory(membersInjector, appProvider);
  }
}
