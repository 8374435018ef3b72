/*
 * Provider that asks HomeModule for a SettingFragment on each get() and stores nothing itself.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingFragmentFactory implements Factory<SettingFragment> {
  private final HomeModule module;

  public SettingFragmentFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public SettingFragment get() {
    // provideSettingFragment() decides whether each call yields a new fragment, and a null makes
    // this throw NullPointerException.
    return Preconditions.checkNotNull(module.provideSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingFragment> create(HomeModule module) {
    return new SettingFragmentFactory(module);
  }
}
