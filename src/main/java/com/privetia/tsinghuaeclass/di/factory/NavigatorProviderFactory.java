package com.privetia.tsinghuaeclass.di.factory;

import common.ui.presenter.ActivityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorProviderFactory implements Factory<ActivityPresenter> {
  private final HomeModule module;

  public NavigatorProviderFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ActivityPresenter get() {
    // Each get() asks the module again, so nothing is cached here; a null presenter throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityPresenter> create(HomeModule module) {
    return new NavigatorProviderFactory(module);
  }
}
