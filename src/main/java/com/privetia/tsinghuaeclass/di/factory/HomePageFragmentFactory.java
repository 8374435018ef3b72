/*
 * Supplies a HomePageFragment by calling HomeModule.provideHomePageFragment on every get(), so
 * each call yields a new fragment. It throws NullPointerException if the module returns null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;

import dagger.internal.Factory;

public final class HomePageFragmentFactory implements Factory<HomePageFragment> {
  private final HomeModule module;

  public HomePageFragmentFactory(HomeModule module) {
    this.module = module;
  }

  public static Factory<HomePageFragment> create(HomeModule module) {
    return new HomePageFragmentFactory(module);
  }

  @Override
  public HomePageFragment get() {
    HomePageFragment result = module.provideHomePageFragment();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
