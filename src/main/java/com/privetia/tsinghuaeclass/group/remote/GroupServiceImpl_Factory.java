/*
 * A Dagger Factory for GroupServiceImpl. Each get() asks the AppEnvironment provider once, builds
 * a new instance, and passes it through the members injector before returning it; create wraps the
 * constructor.
 */
package com.privetia.tsinghuaeclass.group.remote;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupServiceImpl_Factory implements Factory<GroupServiceImpl> {
  private final MembersInjector<GroupServiceImpl> membersInjector;
  private final Provider<AppEnvironment> provider;

  public GroupServiceImpl_Factory(
      MembersInjector<GroupServiceImpl> membersInjector, Provider<AppEnvironment> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public GroupServiceImpl get() {
    // The instance is constructed first, and injectMembers returns that same instance after field
    // injection.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupServiceImpl(provider.get()));
  }

  public static Factory<GroupServiceImpl> create(
      MembersInjector<GroupServiceImpl> membersInjector, Provider<AppEnvironment> provider) {
    return new GroupServiceImpl_Factory(membersInjector, provider);
  }
}
