/*
 * Supplies a MineFragment with its presenter, image loader and settings fragment from three
 * providers stored at construction. The presenter goes through
 * BaseFragment_MembersInjector.injectPresenter, which is handed the provider itself rather than a
 * value. The other two are fetched here with get() and written straight to the fragment's fields.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenterBase;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

public final class MineFragment_MembersInjector implements dagger.MembersInjector<MineFragment> {
  private final javax.inject.Provider<ProfilePresenterBase> presenterProvider;

  private final javax.inject.Provider<ImageLoader3> imageLoaderProvider;

  private final javax.inject.Provider<SettingFragment> settingFragmentProvider;

  public MineFragment_MembersInjector(javax.inject.Provider<ProfilePresenterBase> presenterProvider,
      javax.inject.Provider<ImageLoader3> imageLoaderProvider, javax.inject.Provider<SettingFragment> settingFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingFragmentProvider = settingFragmentProvider;
  }

  public static dagger.MembersInjector<MineFragment> create(javax.inject.Provider<ProfilePresenterBase> presenterProvider,
      javax.inject.Provider<ImageLoader3> imageLoaderProvider, javax.inject.Provider<SettingFragment> settingFragmentProvider) {
    return new MineFragment_MembersInjector(presenterProvider, imageLoaderProvider, settingFragmentProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment fails here, before the base injector or either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider, not a fetched presenter, so how and when the presenter is obtained is
    // decided by the base fragment's injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.imageLoader = imageLoaderProvider.get();
    instance.settingFragment = settingFragmentProvider.get();
  }
}
