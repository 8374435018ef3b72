/*
 * Resolves the contract4 UserInfoModel by fetching a UserInfoModelImpl from presenterProvider and
 * handing it to PresenterModule.bindPresenter. Only the module and provider are stored, so each
 * get() repeats both calls. A null from bindPresenter becomes a NullPointerException rather than
 * being injected.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.UserInfoModel;
import com.privetia.tsinghuaeclass.model2.UserInfoModelImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidesPresenterThreeFactory implements Factory<UserInfoModel> {
  private final PresenterModule module;

  /**
   * The scoping of this provider decides whether repeated get() calls see one impl or several.
   */
  private final Provider<UserInfoModelImpl> presenterProvider;

  public ProvidesPresenterThreeFactory(
      PresenterModule module, Provider<UserInfoModelImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<UserInfoModel> create(
      PresenterModule module, Provider<UserInfoModelImpl> presenterProvider) {
    return new ProvidesPresenterThreeFactory(module, presenterProvider);
  }

  @Override
  public UserInfoModel get() {
    UserInfoModel result = module.bindPresenter(presenterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

}
