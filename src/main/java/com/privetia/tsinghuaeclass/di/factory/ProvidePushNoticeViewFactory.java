/*
 * Supplies the PushNoticeView that ContactModule received in its constructor, read through
 * getRepository. Because that field is final, each get() returns the same view, and a null view
 * makes get() throw a NullPointerException.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.notice.contract.PushNoticeView;
import dagger.internal.Factory;

public final class ProvidePushNoticeViewFactory implements Factory<PushNoticeView> {
  private final ContactModule module;

  public ProvidePushNoticeViewFactory(ContactModule module) {
    this.module = module;
  }

  public static Factory<PushNoticeView> create(ContactModule module) {
    return new ProvidePushNoticeViewFactory(module);
  }

  @Override
  public PushNoticeView get() {
    return checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
