/*
 * Resolves AppApi by taking an AppModel from presenterProvider and returning it through
 * HomeModule.bindPresenter, which hands back the same object typed as the interface. No instance
 * is cached, so every get() consults the provider again.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract3.AppApi;
import com.privetia.tsinghuaeclass.model.AppModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeBindingFactory implements Factory<AppApi> {
  private final HomeModule module;

  private final Provider<AppModel> presenterProvider;

  public HomeBindingFactory(HomeModule module, Provider<AppModel> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<AppApi> create(HomeModule module, Provider<AppModel> presenterProvider) {
    return new HomeBindingFactory(module, presenterProvider);
  }

  @Override
  public AppApi get() {
    AppApi result = module.bindPresenter(presenterProvider.get());
    // A null AppModel from the provider ends here as a NullPointerException.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
