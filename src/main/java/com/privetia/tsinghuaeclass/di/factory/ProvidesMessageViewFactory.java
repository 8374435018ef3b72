/*
 * On each get(), supplies the message UserInfoView stored in MessageModule, always the same object
 * passed to MessageModule's constructor. It throws NullPointerException if that object was null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.message.contract.UserInfoView;

import dagger.internal.Factory;

public final class ProvidesMessageViewFactory implements Factory<UserInfoView> {
  private final MessageModule module;

  public ProvidesMessageViewFactory(MessageModule module) {
    this.module = module;
  }

  public static Factory<UserInfoView> create(MessageModule module) {
    return new ProvidesMessageViewFactory(module);
  }

  @Override
  public UserInfoView get() {
    UserInfoView result = module.getView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
