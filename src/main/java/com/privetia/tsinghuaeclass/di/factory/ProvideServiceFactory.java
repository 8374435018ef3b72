/*
 * Supplies ProfileView by returning whatever InfoUpdateModule.getComponent gives on each get,
 * without creating or caching anything here.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.profile.contract.ProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory
  implements Factory<ProfileView>
{
  private final InfoUpdateModule module;

  public ProvideServiceFactory(InfoUpdateModule paramInfoUpdateModule)
  {
    this.module = paramInfoUpdateModule;
  }

  public static Factory<ProfileView> create(InfoUpdateModule paramInfoUpdateModule)
  {
    return new ProvideServiceFactory(paramInfoUpdateModule);
  }

  @Override
  public ProfileView get()
  {
    // If getComponent returns null, checkNotNull throws a NullPointerException with this message,
    // so callers never see null.
    return (ProfileView)Preconditions.checkNotNull(this.module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
