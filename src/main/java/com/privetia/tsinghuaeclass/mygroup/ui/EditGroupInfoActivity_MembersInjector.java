/*
 * Assigns an EditGroupInfoActivity's presenter, image loader and permission helper from three
 * providers kept in final fields. Callers get the injector through create, then call injectMembers
 * once the activity object exists.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.build.presenter.BuildPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills presenter, imageLoader and rxPermissions of EditGroupInfoActivity, each from its own
 * provider.
 */
public final class EditGroupInfoActivity_MembersInjector implements MembersInjector<EditGroupInfoActivity> {
  private final Provider<BuildPresenter> presenterProvider;

  private final Provider<ImageLoader3> imageLoaderProvider;

  /**
   * The permission helper type is written fully qualified here because it is not imported.
   */
  private final Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  public EditGroupInfoActivity_MembersInjector(
      Provider<BuildPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Only forwards to the constructor and returns the MembersInjector interface, so callers need
   * not name this class.
   */
  public static MembersInjector<EditGroupInfoActivity> create(
      Provider<BuildPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    return new EditGroupInfoActivity_MembersInjector(
        presenterProvider, imageLoaderProvider, rxPermissionsProvider);
  }
  @Override
  public void injectMembers(EditGroupInfoActivity instance) {
    // A null activity throws before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order with one get each.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();
  }
}
