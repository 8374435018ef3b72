/*
 * A Dagger Factory for BuildServiceImpl. Each get() builds a new instance from the AppEnvironment
 * provider and passes it through the members injector before returning it; create wraps the
 * constructor.
 */
package com.privetia.tsinghuaeclass.group.remote;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuildServiceImpl_Factory implements Factory<BuildServiceImpl> {
  private final MembersInjector<BuildServiceImpl> membersInjector;
  private final Provider<AppEnvironment> provider;

  public BuildServiceImpl_Factory(
      MembersInjector<BuildServiceImpl> membersInjector, Provider<AppEnvironment> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public BuildServiceImpl get() {
    // The provider is asked on every get(), so each instance receives whatever environment the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new BuildServiceImpl(provider.get()));
  }

  public static Factory<BuildServiceImpl> create(
      MembersInjector<BuildServiceImpl> membersInjector, Provider<AppEnvironment> provider) {
    return new BuildServiceImpl_Factory(membersInjector, provider);
  }
}
