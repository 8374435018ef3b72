/*
 * Supplies a MessageTypeView taken from MessageModule2.getComponent each time get() runs. The
 * factory stores nothing but the module, and a null result throws a NullPointerException with the
 * given message.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.message.contract.MessageTypeView;
import dagger.internal.Factory;

public final class ProvideMessageTypeViewFactory implements Factory<MessageTypeView> {
  private final MessageModule2 module;

  public ProvideMessageTypeViewFactory(MessageModule2 module) {
    this.module = module;
  }

  public static Factory<MessageTypeView> create(MessageModule2 module) {
    return new ProvideMessageTypeViewFactory(module);
  }

  @Override
  public MessageTypeView get() {
    return checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
