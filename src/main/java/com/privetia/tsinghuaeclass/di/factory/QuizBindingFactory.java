/*
 * Supplies a UserInfoModel on each get() by taking a UserInfoModelImpl from the provider and
 * passing it to QueryModule.bindPresenter, whose result is returned.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.setting.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.setting.model.UserInfoModelImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizBindingFactory implements Factory<UserInfoModel> {
  private final QueryModule module;

  /**
   * Asked for an object on every get(). This factory keeps none, so sharing depends on the
   * provider.
   */
  private final javax.inject.Provider<UserInfoModelImpl> presenterProvider;

  public QuizBindingFactory(QueryModule module, javax.inject.Provider<UserInfoModelImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserInfoModel get() {
    // A null from bindPresenter raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.bindPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoModel> create(QueryModule module,
      javax.inject.Provider<UserInfoModelImpl> presenterProvider) {
    return new QuizBindingFactory(module, presenterProvider);
  }
}
