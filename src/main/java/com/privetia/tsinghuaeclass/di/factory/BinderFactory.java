/*
 * Supplies UserInfoModel. Each get pulls a UserInfoRepository from the provider, passes it through
 * ModelBinder.bind, and returns that same repository after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.repository.UserInfoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BinderFactory
  implements Factory<UserInfoModel>
{
  private final ModelBinder module;
  private final Provider<UserInfoRepository> provider;

  public BinderFactory(ModelBinder paramModelBinder, Provider<UserInfoRepository> paramProvider)
  {
    this.module = paramModelBinder;
    this.provider = paramProvider;
  }

  public static Factory<UserInfoModel> create(ModelBinder paramModelBinder, Provider<UserInfoRepository> paramProvider)
  {
    return new BinderFactory(paramModelBinder, paramProvider);
  }

  @Override
  public UserInfoModel get()
  {
    // There is one provider lookup per get, and the provider decides whether the repository is new
    // or shared.
    UserInfoRepository localUserInfoRepository = (UserInfoRepository)this.provider.get();
    this.module.bind(localUserInfoRepository);
    // bind returns its argument unchanged, so returning the repository matches bind's result. A
    // null repository throws a NullPointerException here.
    return (UserInfoModel)Preconditions.checkNotNull(localUserInfoRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
