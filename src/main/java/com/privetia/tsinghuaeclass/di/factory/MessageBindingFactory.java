/*
 * Adapts a UserRepository provider into a Factory of UserInfoModel for injection. On each get()
 * the repository is taken from presenterProvider and flows through MessageModule. It is checked
 * for null before being returned, and no result is kept between calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.message.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.message.model.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Resolves UserInfoModel by fetching a UserRepository from presenterProvider and passing it through
 * MessageModule.bindPresenter.
 */
public final class MessageBindingFactory implements Factory<UserInfoModel> {
  private final MessageModule module;

  private final Provider<UserRepository> presenterProvider;

  public MessageBindingFactory(MessageModule module, Provider<UserRepository> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it stores both arguments as given, without
   * null checks.
   */
  public static Factory<UserInfoModel> create(MessageModule module, Provider<UserRepository> presenterProvider) {
    return new MessageBindingFactory(module, presenterProvider);
  }

  @Override
  public UserInfoModel get() {
    UserInfoModel result = module.bindPresenter(presenterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
