/*
 * Dagger members injector for LivingEventActivity. It keeps one provider each for
 * MediaPlayPresenter, ImageLoader3 and RxPermissions, and each injectMembers call writes one value
 * from each into the activity's fields, in that order.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.mediaplay.presenter.MediaPlayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LivingEventActivityMembersInjector implements MembersInjector<LivingEventActivity> {
  private final Provider<MediaPlayPresenter> presenterProvider;
  private final Provider<ImageLoader3> imageLoaderProvider;
  private final Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  public LivingEventActivityMembersInjector(
      Provider<MediaPlayPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<LivingEventActivity> create(
      Provider<MediaPlayPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    return
        new LivingEventActivityMembersInjector(presenterProvider, imageLoaderProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(LivingEventActivity instance) {
    // A null target throws before any provider is asked, so no values are created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter, imageLoader and rxPermissions are written directly, so these fields must stay
    // visible to this class.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();

  }

}
