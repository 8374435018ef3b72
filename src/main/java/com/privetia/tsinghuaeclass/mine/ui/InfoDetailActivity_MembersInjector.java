/*
 * Fills the injectable fields of an InfoDetailActivity from four javax.inject providers handed in
 * at construction. The static create method and the constructor only store the providers.
 * injectMembers then pulls a value from each provider and assigns it to the activity, asking the
 * image loader provider a second time for one more field. Nothing is cached here, so each
 * injectMembers call gets whatever the providers return at that moment.
 */
package com.privetia.tsinghuaeclass.mine.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenter;

public final class InfoDetailActivity_MembersInjector implements dagger.MembersInjector<InfoDetailActivity> {
  /**
   * One provider per dependency; they are held for the injector's lifetime and read only inside
   * injectMembers.
   */
  private final javax.inject.Provider<ProfilePresenter> presenterProvider;

  private final javax.inject.Provider<ImageLoader3> imageLoaderProvider;

  private final javax.inject.Provider<InfoUpdateFragment> updateFragmentProvider;

  private final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  public InfoDetailActivity_MembersInjector(javax.inject.Provider<ProfilePresenter> presenterProvider,
      javax.inject.Provider<ImageLoader3> imageLoaderProvider, javax.inject.Provider<InfoUpdateFragment> updateFragmentProvider,
      javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.updateFragmentProvider = updateFragmentProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static dagger.MembersInjector<InfoDetailActivity> create(
      javax.inject.Provider<ProfilePresenter> presenterProvider, javax.inject.Provider<ImageLoader3> imageLoaderProvider,
      javax.inject.Provider<InfoUpdateFragment> updateFragmentProvider,
      javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    return new InfoDetailActivity_MembersInjector(
        presenterProvider, imageLoaderProvider, updateFragmentProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(InfoDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userImageLoader = imageLoaderProvider.get();
    instance.infoUpdateFragment = updateFragmentProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();
    // imageLoaderProvider is asked twice. Whether userImageLoader and headImageLoader end up
    // holding the same object depends on that provider's scope.
    instance.headImageLoader = imageLoaderProvider.get();
  }
}
