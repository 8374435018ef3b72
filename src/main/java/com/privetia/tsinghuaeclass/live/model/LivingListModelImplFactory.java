/*
 * Supplies LivingListModelImpl instances for dependency injection. get takes an AppEnvironment
 * from the provider, constructs the model with it, and runs the members injector on the result
 * before returning it. create is a static shorthand for the constructor.
 */
package com.privetia.tsinghuaeclass.live.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivingListModelImplFactory implements Factory<LivingListModelImpl> {
  private final MembersInjector<LivingListModelImpl> membersInjector;

  private final Provider<AppEnvironment> repositoryManagerProvider;

  public LivingListModelImplFactory(
      MembersInjector<LivingListModelImpl> membersInjector,
      Provider<AppEnvironment> repositoryManagerProvider) {
    this.membersInjector = membersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LivingListModelImpl get() {
    // The environment is fetched from the provider on every get call rather than once when the
    // factory is built.
    return MembersInjectors.injectMembers(
        membersInjector, new LivingListModelImpl(repositoryManagerProvider.get()));
  }

  public static Factory<LivingListModelImpl> create(
      MembersInjector<LivingListModelImpl> membersInjector,
      Provider<AppEnvironment> repositoryManagerProvider) {
    return new LivingListModelImplFactory(membersInjector, repositoryManagerProvider);
  }
}
