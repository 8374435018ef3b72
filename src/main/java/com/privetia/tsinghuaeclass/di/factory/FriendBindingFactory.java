/*
 * Supplies a UserInfoService on demand. It takes a UserInfoServiceImpl from presenterProvider and
 * passes it through FriendModule.bindPresenter, which returns it unchanged under the interface
 * type. Nothing is cached between calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.UserInfoService;
import com.privetia.tsinghuaeclass.login.data.UserInfoServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FriendBindingFactory implements Factory<UserInfoService> {
  private final FriendModule module;

  private final Provider<UserInfoServiceImpl> presenterProvider;

  public FriendBindingFactory(FriendModule module, Provider<UserInfoServiceImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<UserInfoService> create(FriendModule module, Provider<UserInfoServiceImpl> presenterProvider) {
    return new FriendBindingFactory(module, presenterProvider);
  }

  @Override
  public UserInfoService get() {
    // The provider is asked once per get(). A null from it passes through bindPresenter unchanged
    // and is rejected on the next line.
    UserInfoService result = module.bindPresenter(presenterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
