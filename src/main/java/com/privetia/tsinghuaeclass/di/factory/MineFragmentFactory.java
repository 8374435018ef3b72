/*
 * Provider that returns HomeModule's MineFragment on each get() and fails fast on null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentFactory implements Factory<MineFragment> {
  private final HomeModule module;

  public MineFragmentFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public MineFragment get() {
    // Whether each call gives a new fragment depends on provideMineFragment(), because this
    // factory keeps no instance.
    return Preconditions.checkNotNull(module.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineFragment> create(HomeModule module) {
    return new MineFragmentFactory(module);
  }
}
