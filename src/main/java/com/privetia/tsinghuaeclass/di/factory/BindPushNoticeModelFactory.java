/*
 * Produces a PushNoticeModel backed by PushNoticeModelImpl. get() asks the provider for an
 * instance, runs it through ContactModule.bindContact, which only returns its argument, and
 * returns the provider's instance after checking that it is not null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.im.model.PushNoticeModelImpl;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeModel;
import dagger.internal.Factory;

public final class BindPushNoticeModelFactory implements Factory<PushNoticeModel> {
  private final ContactModule module;

  private final javax.inject.Provider<PushNoticeModelImpl> provider;

  public BindPushNoticeModelFactory(ContactModule module, javax.inject.Provider<PushNoticeModelImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<PushNoticeModel> create(ContactModule module,
      javax.inject.Provider<PushNoticeModelImpl> provider) {
    return new BindPushNoticeModelFactory(module, provider);
  }

  @Override
  public PushNoticeModel get() {
    PushNoticeModelImpl model = provider.get();
    // The result is ignored and bindContact has no side effect, so this call does not influence
    // the returned object.
    module.bindContact(model);
    return checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
