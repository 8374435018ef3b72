/*
 * Dagger factory for UserInfoModelImpl: get() constructs a new model from whatever AppEnvironment
 * the provider supplies at call time and injects its members before returning it, caching nothing
 * between calls.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoModelFactory implements Factory<UserInfoModelImpl> {
  private final MembersInjector<UserInfoModelImpl> membersInjector;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public UserInfoModelFactory(
      MembersInjector<UserInfoModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public UserInfoModelImpl get() {
    UserInfoModelImpl model = new UserInfoModelImpl(appEnvironmentProvider.get());
    // Construction comes first because the injector works on an existing instance; injected
    // members are unset until this line.
    MembersInjectors.injectMembers(membersInjector, model);
    return model;
  }

  /**
   * Static creator returning a new factory over the given injector and provider.
   */
  public static Factory<UserInfoModelImpl> create(
      MembersInjector<UserInfoModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new UserInfoModelFactory(membersInjector, appEnvironmentProvider);
  }
}
