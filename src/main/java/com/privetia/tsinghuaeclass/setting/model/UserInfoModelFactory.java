/*
 * Builds UserInfoModelImpl instances for dependency injection. Each get() call takes an
 * AppEnvironment from the provider, constructs a fresh model with it and runs the members injector
 * on that object before returning it. create is a static shortcut for the constructor.
 */
package com.privetia.tsinghuaeclass.setting.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoModelFactory implements Factory<UserInfoModelImpl> {
  private final MembersInjector<UserInfoModelImpl> membersInjector;
  private final Provider<AppEnvironment> appManagerProvider;

  public UserInfoModelFactory(
      MembersInjector<UserInfoModelImpl> membersInjector, Provider<AppEnvironment> appManagerProvider) {
    this.membersInjector = membersInjector;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * A new model is made on every call, so this factory keeps no shared instance.
   */
  @Override
  public UserInfoModelImpl get() {
    return (UserInfoModelImpl)
        MembersInjectors.injectMembers(membersInjector, new UserInfoModelImpl(appManagerProvider.get()));
  }

  public static Factory<UserInfoModelImpl> create(
      MembersInjector<UserInfoModelImpl> membersInjector, Provider<AppEnvironment> appManagerProvider) {
    return new UserInfoModelFactory(membersInjector, appManagerProvider);
  }
}
