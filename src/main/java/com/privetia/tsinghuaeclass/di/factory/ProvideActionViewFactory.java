/*
 * Supplies the ActionView stored in a ServiceModule. Each get() reads it through getService and
 * throws a NullPointerException with the given message if the module was built with null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.api.ActionView;
import dagger.internal.Factory;

public final class ProvideActionViewFactory implements Factory<ActionView> {
  private final ServiceModule module;

  public ProvideActionViewFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<ActionView> create(ServiceModule module) {
    return new ProvideActionViewFactory(module);
  }

  @Override
  public ActionView get() {
    return checkNotNull(module.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
