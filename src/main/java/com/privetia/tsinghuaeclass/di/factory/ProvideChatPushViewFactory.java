/*
 * Supplies a ChatPushView by returning whatever StylesModule.getComponent yields on each get(). It
 * fails with a NullPointerException and the given message when that value is null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.setting.contract.ChatPushView;
import dagger.internal.Factory;

public final class ProvideChatPushViewFactory implements Factory<ChatPushView> {
  private final StylesModule module;

  /**
   * The module reference is kept as given, without a null check.
   */
  public ProvideChatPushViewFactory(StylesModule module) {
    this.module = module;
  }

  public static Factory<ChatPushView> create(StylesModule module) {
    return new ProvideChatPushViewFactory(module);
  }

  @Override
  public ChatPushView get() {
    return checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
