/*
 * Supplies LivingSignUpModelImpl instances for dependency injection. get takes an AppEnvironment
 * from the provider, constructs the model with it, and runs the members injector on the result
 * before returning it. create is a static shorthand for the constructor.
 */
package com.privetia.tsinghuaeclass.live.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivingSignUpModelImplFactory implements Factory<LivingSignUpModelImpl> {
  private final MembersInjector<LivingSignUpModelImpl> membersInjector;

  private final Provider<AppEnvironment> repositoryManagerProvider;

  public LivingSignUpModelImplFactory(
      MembersInjector<LivingSignUpModelImpl> membersInjector,
      Provider<AppEnvironment> repositoryManagerProvider) {
    this.membersInjector = membersInjector;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LivingSignUpModelImpl get() {
    // The environment is fetched from the provider on every get call rather than once when the
    // factory is built.
    return MembersInjectors.injectMembers(
        membersInjector, new LivingSignUpModelImpl(repositoryManagerProvider.get()));
  }

  public static Factory<LivingSignUpModelImpl> create(
      MembersInjector<LivingSignUpModelImpl> membersInjector,
      Provider<AppEnvironment> repositoryManagerProvider) {
    return new LivingSignUpModelImplFactory(membersInjector, repositoryManagerProvider);
  }
}
