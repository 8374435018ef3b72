package com.privetia.tsinghuaeclass.di.factory;

import activity.presenter.ActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityPresenterFactory
  implements Factory<ActivityPresenter>
{
  private final InfoUpdateModule module;

  public ActivityPresenterFactory(InfoUpdateModule paramInfoUpdateModule)
  {
    this.module = paramInfoUpdateModule;
  }

  public static Factory<ActivityPresenter> create(InfoUpdateModule paramInfoUpdateModule)
  {
    return new ActivityPresenterFactory(paramInfoUpdateModule);
  }

  @Override
  public ActivityPresenter get()
  {
    // The presenter comes from the module's createHelper() on every call. A null result throws
    // NullPointerException instead of being injected.
    return (ActivityPresenter)Preconditions.checkNotNull(this.module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
