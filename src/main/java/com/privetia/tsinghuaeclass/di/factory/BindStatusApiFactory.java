/*
 * Supplies a StatusApi backed by StatusRepo. Each get() obtains a StatusRepo from the provider,
 * passes it to RepositoryModule.bindRepository, which returns its argument as is, and returns the
 * StatusRepo itself once it is known to be non-null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.api.StatusApi;
import com.privetia.tsinghuaeclass.impl.StatusRepo;
import dagger.internal.Factory;

public final class BindStatusApiFactory implements Factory<StatusApi> {

  private final RepositoryModule module;

  private final javax.inject.Provider<StatusRepo> provider;

  public BindStatusApiFactory(RepositoryModule module, javax.inject.Provider<StatusRepo> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<StatusApi> create(RepositoryModule module,
      javax.inject.Provider<StatusRepo> provider) {
    return new BindStatusApiFactory(module, provider);
  }


  @Override
  public StatusApi get() {
    StatusRepo statusRepo = provider.get();
    // The returned value is discarded, so this module call leaves the result unchanged.
    module.bindRepository(statusRepo);
    return checkNotNull(statusRepo, "Cannot return null from a non-@Nullable @Provides method");
  }
}
