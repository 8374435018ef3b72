/*
 * Provider that asks ApplyGroupModule for an ApplyGroupFragment on every get() and rejects a null
 * result.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyGroupFragmentFactory implements Factory<ApplyGroupFragment> {
  private final ApplyGroupModule module;

  public ApplyGroupFragmentFactory(ApplyGroupModule module) {
    this.module = module;
  }

  @Override
  public ApplyGroupFragment get() {
    // A null from provideApplyGroupFragment() surfaces here as NullPointerException carrying this
    // message, not later in the caller.
    return Preconditions.checkNotNull(module.provideApplyGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplyGroupFragment> create(ApplyGroupModule module) {
    return new ApplyGroupFragmentFactory(module);
  }
}
