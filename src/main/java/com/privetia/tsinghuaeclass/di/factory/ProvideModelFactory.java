/*
 * Supplies SchoolmateView by asking GroupModule.getRepository on each get; the instance comes from
 * the module, not from this class.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.SchoolmateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModelFactory
  implements Factory<SchoolmateView>
{
  private final GroupModule module;

  public ProvideModelFactory(GroupModule paramGroupModule)
  {
    this.module = paramGroupModule;
  }

  public static Factory<SchoolmateView> create(GroupModule paramGroupModule)
  {
    return new ProvideModelFactory(paramGroupModule);
  }

  @Override
  public SchoolmateView get()
  {
    // A null from getRepository throws a NullPointerException with this message.
    return (SchoolmateView)Preconditions.checkNotNull(this.module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
