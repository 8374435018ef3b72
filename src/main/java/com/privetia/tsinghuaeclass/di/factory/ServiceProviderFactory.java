/*
 * Returns the PasswordView held by FriendPresenterModule, read through getView() on each call.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.PasswordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<PasswordView> {
  private final FriendPresenterModule module;

  public ServiceProviderFactory(FriendPresenterModule module) {
    this.module = module;
  }

  @Override
  public PasswordView get() {
    // If getView() returns null, this throws NullPointerException with the message rather than
    // handing null on.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordView> create(FriendPresenterModule module) {
    return new ServiceProviderFactory(module);
  }
}
