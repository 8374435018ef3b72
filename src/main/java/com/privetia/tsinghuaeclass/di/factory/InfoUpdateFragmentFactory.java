/*
 * Supplies InfoUpdateFragment by calling InfoUpdateModule.createInfoUpdateFragment on each get;
 * this class keeps no instance between calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mine.ui.InfoUpdateFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoUpdateFragmentFactory
  implements Factory<InfoUpdateFragment>
{
  private final InfoUpdateModule module;

  public InfoUpdateFragmentFactory(InfoUpdateModule paramInfoUpdateModule)
  {
    this.module = paramInfoUpdateModule;
  }

  public static Factory<InfoUpdateFragment> create(InfoUpdateModule paramInfoUpdateModule)
  {
    return new InfoUpdateFragmentFactory(paramInfoUpdateModule);
  }

  @Override
  public InfoUpdateFragment get()
  {
    // A null from the module becomes a NullPointerException with this message, so get never
    // returns null.
    return (InfoUpdateFragment)Preconditions.checkNotNull(this.module.createInfoUpdateFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
