/*
 * Supplies a ConversationFragment from MessageModule2.provideAdapter(), which builds a new one per
 * call, so every get() yields a distinct fragment.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.im.ui.ConversationFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageAdapterFactory implements Factory<ConversationFragment> {
  private final MessageModule2 module;

  public MessageAdapterFactory(MessageModule2 module) {
    this.module = module;
  }

  @Override
  public ConversationFragment get() {
    // provideAdapter() always returns a newly constructed object, so this check never throws here.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationFragment> create(MessageModule2 module) {
    return new MessageAdapterFactory(module);
  }
}
