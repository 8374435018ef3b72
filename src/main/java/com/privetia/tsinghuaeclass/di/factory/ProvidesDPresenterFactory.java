/*
 * Supplies a contract4 UserInfoView by delegating to PresenterModule.getModule on every get()
 * call. Nothing is stored beyond the module, and a null from the module throws
 * NullPointerException instead of reaching the consumer.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.UserInfoView;

import dagger.internal.Factory;

public final class ProvidesDPresenterFactory implements Factory<UserInfoView> {
  private final PresenterModule module;

  public ProvidesDPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  public static Factory<UserInfoView> create(PresenterModule module) {
    return new ProvidesDPresenterFactory(module);
  }

  @Override
  public UserInfoView get() {
    UserInfoView result = module.getModule();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
