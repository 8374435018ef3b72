package com.privetia.tsinghuaeclass.di.factory;

import common.ui.presenter.ActivityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<ActivityPresenter> {
  private final ActivityModule module;

  public NavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivityPresenter get() {
    // Each get() casts the module's view to Activity again and wraps it in a new
    // ActivityPresenter; a wrong view type fails here.
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityPresenter> create(ActivityModule module) {
    return new NavigatorFactory(module);
  }
}
