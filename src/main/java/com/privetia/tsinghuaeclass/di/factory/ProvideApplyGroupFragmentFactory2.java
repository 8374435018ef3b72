/*
 * Supplies ApplyGroupFragment instances from PresenterModule2.provideApplyGroupFragment, which
 * constructs a new fragment each time, so every get() returns a distinct object.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import dagger.internal.Factory;

public final class ProvideApplyGroupFragmentFactory2 implements Factory<ApplyGroupFragment> {
  private final PresenterModule2 module;

  public ProvideApplyGroupFragmentFactory2(PresenterModule2 module) {
    this.module = module;
  }

  public static Factory<ApplyGroupFragment> create(PresenterModule2 module) {
    return new ProvideApplyGroupFragmentFactory2(module);
  }

  @Override
  public ApplyGroupFragment get() {
    // The module always returns a freshly constructed fragment, so this null check cannot fail for
    // the shown module.
    return checkNotNull(module.provideApplyGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
