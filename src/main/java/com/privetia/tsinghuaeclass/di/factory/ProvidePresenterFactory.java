/*
 * Supplies FriendsView by returning whatever PresenterModule3.getComponent gives on each get,
 * without creating or caching anything here.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.FriendsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory
  implements Factory<FriendsView>
{
  private final PresenterModule3 module;

  public ProvidePresenterFactory(PresenterModule3 paramPresenterModule)
  {
    this.module = paramPresenterModule;
  }

  public static Factory<FriendsView> create(PresenterModule3 paramPresenterModule)
  {
    return new ProvidePresenterFactory(paramPresenterModule);
  }

  @Override
  public FriendsView get()
  {
    // If getComponent returns null, checkNotNull throws a NullPointerException with this message.
    return (FriendsView)Preconditions.checkNotNull(this.module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
