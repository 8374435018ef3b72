/*
 * Supplies a PasswordService on each get(). A PasswordServiceImpl is taken from the provider and
 * handed to FriendPresenterModule.bindPresenter, and callers receive whatever that method returns.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.PasswordService;
import com.privetia.tsinghuaeclass.login.data.PasswordServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProviderFactory implements Factory<PasswordService> {
  private final FriendPresenterModule module;

  /**
   * Queried anew on every get(), and no result is cached here, so the provider decides whether
   * callers share one object.
   */
  private final javax.inject.Provider<PasswordServiceImpl> presenterProvider;

  public PresenterProviderFactory(FriendPresenterModule module,
      javax.inject.Provider<PasswordServiceImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PasswordService get() {
    // The module method's return value is checked, and a null raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.bindPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordService> create(FriendPresenterModule module,
      javax.inject.Provider<PasswordServiceImpl> presenterProvider) {
    return new PresenterProviderFactory(module, presenterProvider);
  }
}
