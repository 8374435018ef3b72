/*
 * Supplies an ApiService on each get() by taking a HomeModel from the provider and passing it
 * through ImageModule.bindPresenter, whose result is returned.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract2.ApiService;
import com.privetia.tsinghuaeclass.home.model.HomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProviderFactory implements Factory<ApiService> {
  private final ImageModule module;

  /**
   * Asked anew on every get(). No instance is held in this factory, so sharing is up to the
   * provider.
   */
  private final javax.inject.Provider<HomeModel> presenterProvider;

  public RepositoryProviderFactory(ImageModule module, javax.inject.Provider<HomeModel> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ApiService get() {
    // A null result from bindPresenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ImageModule module,
      javax.inject.Provider<HomeModel> presenterProvider) {
    return new RepositoryProviderFactory(module, presenterProvider);
  }
}
