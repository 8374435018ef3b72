package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.message.contract.MessageView;

import dagger.internal.Factory;

public final class ProvidesMessageViewFactory implements Factory<MessageView> {
  private final MessageModule module;

  public ProvidesMessageViewFactory(MessageModule module) {
    this.module = module;
  }

  public static Factory<MessageView> create(MessageModule module) {
    return new ProvidesMessageViewFactory(module);
  }

  @Override
  public MessageView get() {
    // Returns the view passed to MessageModule's constructor. A module built with null fails here
    // on first injection.
    MessageView result = module.getView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
