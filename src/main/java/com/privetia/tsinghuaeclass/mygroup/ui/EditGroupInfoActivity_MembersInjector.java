package com.privetia.tsinghuaeclass.mygroup.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.build.presenter.BuildPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills presenter, imageLoader and lifecycleHost of EditGroupInfoActivity, each from its own
 * provider.
 */
public final class EditGroupInfoActivity_MembersInjector implements MembersInjector<EditGroupInfoActivity> {
  private final Provider<BuildPresenter> presenterProvider;

  private final Provider<ImageLoader3> dataManagerProvider;

  private final Provider<com.tbruyelle.rxpermissions2.RxPermissions> basePresenterProvider;

  public EditGroupInfoActivity_MembersInjector(
      Provider<BuildPresenter> presenterProvider,
      Provider<ImageLoader3> dataManagerProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EditGroupInfoActivity> create(
      Provider<BuildPresenter> presenterProvider,
      Provider<ImageLoader3> dataManagerProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> basePresenterProvider) {
    return new EditGroupInfoActivity_MembersInjector(
        presenterProvider, dataManagerProvider, basePresenterProvider);
  }
  @Override
  public void injectMembers(EditGroupInfoActivity instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order with one get each; basePresenterProvider feeds the
    // lifecycleHost field.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = dataManagerProvider.get();
    instance.lifecycleHost = basePresenterProvider.get();
  }
}
