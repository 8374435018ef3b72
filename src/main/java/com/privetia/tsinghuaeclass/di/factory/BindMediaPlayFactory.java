/*
 * Produces a MediaPlayModel by obtaining a MediaPlayModelImpl from the provider on every get(). It
 * passes that instance to MediaPlayModule.bindPresenter, which returns its argument as the
 * interface type, and then returns the provider's instance.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayModel;
import com.privetia.tsinghuaeclass.mediaplay.model.MediaPlayModelImpl;
import dagger.internal.Factory;

public final class BindMediaPlayFactory implements Factory<MediaPlayModel> {
  private final MediaPlayModule module;

  private final javax.inject.Provider<MediaPlayModelImpl> provider;

  public BindMediaPlayFactory(MediaPlayModule module, javax.inject.Provider<MediaPlayModelImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<MediaPlayModel> create(MediaPlayModule module,
      javax.inject.Provider<MediaPlayModelImpl> provider) {
    return new BindMediaPlayFactory(module, provider);
  }

  @Override
  public MediaPlayModel get() {
    MediaPlayModelImpl model = provider.get();
    module.bindPresenter(model);
    // A null from the provider is not caught earlier, because bindPresenter never dereferences it;
    // this check throws a NullPointerException with the given message.
    return checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
