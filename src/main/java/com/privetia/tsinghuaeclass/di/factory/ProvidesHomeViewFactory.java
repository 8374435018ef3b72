/*
 * On every get(), returns the MainView held by HomeModule, the object given to HomeModule's
 * constructor. A module built with null makes get() throw NullPointerException.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract3.MainView;

import dagger.internal.Factory;

public final class ProvidesHomeViewFactory implements Factory<MainView> {
  private final HomeModule module;

  public ProvidesHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  public static Factory<MainView> create(HomeModule module) {
    return new ProvidesHomeViewFactory(module);
  }

@Override
public MainView get() {
  MainView result = module.getView();
  if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
  return result;
}
}
