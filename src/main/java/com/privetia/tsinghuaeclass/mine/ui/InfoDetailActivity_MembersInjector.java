package com.privetia.tsinghuaeclass.mine.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenter;

/**
 * Fills InfoDetailActivity's injected fields from the four providers given to create. Every
 * injection calls get() on each provider afresh.
 */
public final class InfoDetailActivity_MembersInjector implements dagger.MembersInjector<InfoDetailActivity> {
  private final javax.inject.Provider<ProfilePresenter> dataProvider;

  private final javax.inject.Provider<ImageLoader3> preferencesProvider;

  private final javax.inject.Provider<InfoUpdateFragment> updateFragmentProvider;

  private final javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> imageLoaderProvider;

  public InfoDetailActivity_MembersInjector(javax.inject.Provider<ProfilePresenter> dataProvider,
      javax.inject.Provider<ImageLoader3> preferencesProvider, javax.inject.Provider<InfoUpdateFragment> updateFragmentProvider,
      javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> imageLoaderProvider) {
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.updateFragmentProvider = updateFragmentProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<InfoDetailActivity> create(
      javax.inject.Provider<ProfilePresenter> dataProvider, javax.inject.Provider<ImageLoader3> preferencesProvider,
      javax.inject.Provider<InfoUpdateFragment> updateFragmentProvider,
      javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> imageLoaderProvider) {
    return new InfoDetailActivity_MembersInjector(
        dataProvider, preferencesProvider, updateFragmentProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(InfoDetailActivity instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.get();
    instance.userImageLoader = preferencesProvider.get();
    instance.infoUpdateFragment = updateFragmentProvider.get();
    instance.lifecycleProvider = imageLoaderProvider.get();
    // preferencesProvider is asked twice. Whether userImageLoader and headImageLoader end up
    // holding the same object depends on that provider's scope.
    instance.headImageLoader = preferencesProvider.get();
  }
}
