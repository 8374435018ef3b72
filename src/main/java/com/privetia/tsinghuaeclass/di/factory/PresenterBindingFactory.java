/*
 * Supplies a GroupModel on each get() by taking a GroupModelImpl from the provider and passing it
 * through ApplyGroupModule.bindPresenter.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.GroupModel;
import com.privetia.tsinghuaeclass.model2.GroupModelImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterBindingFactory implements Factory<GroupModel> {
  private final ApplyGroupModule module;

  /**
   * Consulted on every get(). This class stores no result, so the provider alone decides whether
   * callers share one object.
   */
  private final javax.inject.Provider<GroupModelImpl> presenterProvider;

  public PresenterBindingFactory(ApplyGroupModule module,
      javax.inject.Provider<GroupModelImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupModel get() {
    // A null result from bindPresenter ends in NullPointerException with this message, rather than
    // reaching the caller.
    return Preconditions.checkNotNull(module.bindPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupModel> create(ApplyGroupModule module,
      javax.inject.Provider<GroupModelImpl> presenterProvider) {
    return new PresenterBindingFactory(module, presenterProvider);
  }
}
