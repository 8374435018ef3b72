/*
 * Supplies LivingListModel. Each get fetches a LivingListModelImpl from the provider, passes it
 * through RepositoryBinder.bind, and returns it after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.live.contract.LivingListModel;
import com.privetia.tsinghuaeclass.live.model.LivingListModelImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory
  implements Factory<LivingListModel>
{
  private final RepositoryBinder module;
  private final Provider<LivingListModelImpl> provider;

  public RepositoryFactory(RepositoryBinder paramRepositoryBinder, Provider<LivingListModelImpl> paramProvider)
  {
    this.module = paramRepositoryBinder;
    this.provider = paramProvider;
  }

  public static Factory<LivingListModel> create(RepositoryBinder paramRepositoryBinder, Provider<LivingListModelImpl> paramProvider)
  {
    return new RepositoryFactory(paramRepositoryBinder, paramProvider);
  }

  @Override
  public LivingListModel get()
  {
    LivingListModelImpl localLivingListModelImpl = (LivingListModelImpl)this.provider.get();
    // bind returns its argument unchanged and its result is dropped, so the instance returned
    // below is exactly the provider's.
    this.module.bind(localLivingListModelImpl);
    // A null from the provider is rejected here with a NullPointerException carrying this message.
    return (LivingListModel)Preconditions.checkNotNull(localLivingListModelImpl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
