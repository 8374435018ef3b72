/*
 * Supplies a StateApi backed by StateRepo. get() pulls a StateRepo from the provider, passes it to
 * ServiceModule.bindService, which returns it unchanged, and returns the StateRepo after a null
 * check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.api.StateApi;
import com.privetia.tsinghuaeclass.impl.StateRepo;
import dagger.internal.Factory;

public final class BindStateApiFactory implements Factory<StateApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<StateRepo> provider;

  public BindStateApiFactory(ServiceModule module, javax.inject.Provider<StateRepo> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<StateApi> create(ServiceModule module,
      javax.inject.Provider<StateRepo> provider) {
    return new BindStateApiFactory(module, provider);
  }

  @Override
  public StateApi get() {
    StateRepo repository = provider.get();
    module.bindService(repository);
    // A null from the provider surfaces only here, as a NullPointerException with this message.
    return checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
