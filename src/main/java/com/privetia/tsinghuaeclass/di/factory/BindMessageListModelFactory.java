/*
 * Produces a MessageListModel backed by MessageRepository. Each get() takes a repository from the
 * provider, passes it to MessageModule2.bindRepository, and returns the same repository object
 * after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.message.contract.MessageListModel;
import com.privetia.tsinghuaeclass.message.model.MessageRepository;
import dagger.internal.Factory;

public final class BindMessageListModelFactory implements Factory<MessageListModel> {
  private final MessageModule2 module;

  private final javax.inject.Provider<MessageRepository> provider;

  public BindMessageListModelFactory(MessageModule2 module, javax.inject.Provider<MessageRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<MessageListModel> create(MessageModule2 module,
      javax.inject.Provider<MessageRepository> provider) {
    return new BindMessageListModelFactory(module, provider);
  }

  @Override
  public MessageListModel get() {
    MessageRepository repository = provider.get();
    // The value this call returns is discarded, so nothing MessageModule2 does with it can change
    // which object get() hands out.
    module.bindRepository(repository);
    return checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
