/*
 * Dagger factory for GroupModelImpl: every get() asks the provider for the current AppEnvironment,
 * constructs a new model around it and runs member injection, so callers never share an instance
 * through this factory.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GroupModelFactory implements Factory<GroupModelImpl> {
  private final MembersInjector<GroupModelImpl> membersInjector;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public GroupModelFactory(
      MembersInjector<GroupModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public GroupModelImpl get() {
    GroupModelImpl model = new GroupModelImpl(appEnvironmentProvider.get());
    // Runs after the constructor, so injected members can't be relied on inside it.
    MembersInjectors.injectMembers(membersInjector, model);
    return model;
  }

  /**
   * Static creator; it does nothing but build the factory.
   */
  public static Factory<GroupModelImpl> create(
      MembersInjector<GroupModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new GroupModelFactory(membersInjector, appEnvironmentProvider);
  }
}
