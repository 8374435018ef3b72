/*
 * Produces a FriendDataSource backed by FriendRemoteDataSource. Each get() asks the provider for
 * an instance, runs it through SchoolmateModule.bindPresenter, which returns its argument
 * unchanged, and returns the provider's instance after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.contract5.FriendDataSource;
import com.privetia.tsinghuaeclass.remote.FriendRemoteDataSource;
import dagger.internal.Factory;

public final class BindFriendDataSourceFactory implements Factory<FriendDataSource> {
  private final SchoolmateModule module;

  private final javax.inject.Provider<FriendRemoteDataSource> provider;

  public BindFriendDataSourceFactory(SchoolmateModule module, javax.inject.Provider<FriendRemoteDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<FriendDataSource> create(SchoolmateModule module,
      javax.inject.Provider<FriendRemoteDataSource> provider) {
    return new BindFriendDataSourceFactory(module, provider);
  }

  @Override
  public FriendDataSource get() {
    FriendRemoteDataSource remote = provider.get();
    // The module's return value is not used; the object handed out is the one the provider gave.
    module.bindPresenter(remote);
    return checkNotNull(remote, "Cannot return null from a non-@Nullable @Provides method");
  }
}
