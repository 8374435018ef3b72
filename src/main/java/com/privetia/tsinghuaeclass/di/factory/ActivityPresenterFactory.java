/*
 * Supplies RxPermissions by calling the InfoUpdateModule's createHelper on every get, with no
 * caching in this class.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityPresenterFactory
  implements Factory<RxPermissions>
{
  private final InfoUpdateModule module;

  public ActivityPresenterFactory(InfoUpdateModule paramInfoUpdateModule)
  {
    this.module = paramInfoUpdateModule;
  }

  public static Factory<RxPermissions> create(InfoUpdateModule paramInfoUpdateModule)
  {
    return new ActivityPresenterFactory(paramInfoUpdateModule);
  }

  @Override
  public RxPermissions get()
  {
    // If createHelper returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of passing null on.
    return (RxPermissions)Preconditions.checkNotNull(this.module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
