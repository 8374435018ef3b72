/*
 * A Dagger Factory for GroupBuildServiceImpl. Each get() builds a new instance from the
 * AppEnvironment provider and passes it through the members injector before returning it; create
 * is a static shortcut for the constructor.
 */
package com.privetia.tsinghuaeclass.group.remote;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupBuildServiceImpl_Factory implements Factory<GroupBuildServiceImpl> {
  private final MembersInjector<GroupBuildServiceImpl> membersInjector;
  private final Provider<AppEnvironment> provider;

  public GroupBuildServiceImpl_Factory(
      MembersInjector<GroupBuildServiceImpl> membersInjector,
      Provider<AppEnvironment> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public GroupBuildServiceImpl get() {
    // The instance is constructed first, and injectMembers returns that same instance after field
    // injection.
    return MembersInjectors.injectMembers(
        membersInjector, new GroupBuildServiceImpl(provider.get()));
  }

  public static Factory<GroupBuildServiceImpl> create(
      MembersInjector<GroupBuildServiceImpl> membersInjector,
      Provider<AppEnvironment> provider) {
    return new GroupBuildServiceImpl_Factory(membersInjector, provider);
  }
}
