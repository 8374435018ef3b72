/*
 * Supplies MessageFragment instances by delegating each get() to MessageModule2.provideFragment
 * and rejecting a null result with a NullPointerException.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.mymessage.ui.fragment.MessageFragment;
import dagger.internal.Factory;

public final class MessageFragmentFactory implements Factory<MessageFragment> {
  private final MessageModule2 module;

  public MessageFragmentFactory(MessageModule2 module) {
    this.module = module;
  }

  public static Factory<MessageFragment> create(MessageModule2 module) {
    return new MessageFragmentFactory(module);
  }

  @Override
  public MessageFragment get() {
    // Nothing is cached here, so every get() triggers a fresh provideFragment call.
    return checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
