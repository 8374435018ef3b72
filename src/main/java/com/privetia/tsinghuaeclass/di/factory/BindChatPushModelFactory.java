/*
 * Supplies a ChatPushModel by taking a ChatPushModelImpl from the injected provider, passing it
 * through StylesModule.bindRepository, and returning that same instance. Every get() calls
 * provider.get() again, so whether instances are reused depends entirely on the provider.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.setting.contract.ChatPushModel;
import com.privetia.tsinghuaeclass.setting.model.ChatPushModelImpl;
import dagger.internal.Factory;

public final class BindChatPushModelFactory implements Factory<ChatPushModel> {
  private final StylesModule module;

  /**
   * 可以看出对应的实现类是ChatPushModelImpl
   */
  private final javax.inject.Provider<ChatPushModelImpl> provider;

  public BindChatPushModelFactory(StylesModule module, javax.inject.Provider<ChatPushModelImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<ChatPushModel> create(StylesModule module,
      javax.inject.Provider<ChatPushModelImpl> provider) {
    return new BindChatPushModelFactory(module, provider);
  }

  @Override
  public ChatPushModel get() {
    ChatPushModelImpl model = provider.get();
    // The result of this module call is discarded, so the caller always receives the provider's
    // own object.
    module.bindRepository(model);
    // A null from the provider reaches the module first and only fails here, with a
    // NullPointerException carrying this message.
    return checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
