/*
 * Supplies CreateGroupFragment by calling FragmentModule2.createCreateGroupFragment, so each get
 * yields a new fragment.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mygroup.ui.CreateGroupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateGroupFragmentFactory
  implements Factory<CreateGroupFragment>
{
  private final FragmentModule2 module;

  public CreateGroupFragmentFactory(FragmentModule2 paramFragmentModule2)
  {
    this.module = paramFragmentModule2;
  }

  public static Factory<CreateGroupFragment> create(FragmentModule2 paramFragmentModule2)
  {
    return new CreateGroupFragmentFactory(paramFragmentModule2);
  }

  @Override
  public CreateGroupFragment get()
  {
    // The null guard throws a NullPointerException with this message on a null result. The shown
    // module always returns a new instance, so with it this never triggers.
    return (CreateGroupFragment)Preconditions.checkNotNull(this.module.createCreateGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
