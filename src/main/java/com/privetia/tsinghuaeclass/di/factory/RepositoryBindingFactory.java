/*
 * Supplies a FriendsApi on each get(). A FriendsModel comes from the provider, and
 * ActivityModule.bindPresenter returns that same object typed as FriendsApi.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.friends.contract.FriendsApi;
import com.privetia.tsinghuaeclass.friends.model.FriendsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryBindingFactory implements Factory<FriendsApi> {
  private final ActivityModule module;

  /**
   * Queried on every get(), so whether callers share one FriendsModel is up to this provider.
   */
  private final javax.inject.Provider<FriendsModel> presenterProvider;

  public RepositoryBindingFactory(ActivityModule module, javax.inject.Provider<FriendsModel> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FriendsApi get() {
    // bindPresenter passes its argument through, so a null FriendsModel from the provider is what
    // trips this check.
    return Preconditions.checkNotNull(module.bindPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendsApi> create(ActivityModule module,
      javax.inject.Provider<FriendsModel> presenterProvider) {
    return new RepositoryBindingFactory(module, presenterProvider);
  }
}
