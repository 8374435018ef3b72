/*
 * Dagger factory producing SchoolmateModelImpl instances. get() reads the AppEnvironment from its
 * provider on each call, passes it to the constructor, then fills injectable members; no instance
 * is cached, so each call yields a new model.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SchoolmateModelFactory implements Factory<SchoolmateModelImpl> {
  private final MembersInjector<SchoolmateModelImpl> membersInjector;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public SchoolmateModelFactory(
      MembersInjector<SchoolmateModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public SchoolmateModelImpl get() {
    SchoolmateModelImpl model = new SchoolmateModelImpl(appEnvironmentProvider.get());
    // Must come after construction because the injector works on the finished object; members set
    // here are absent while the constructor runs.
    MembersInjectors.injectMembers(membersInjector, model);
    return model;
  }

  /**
   * Static creator that only stores its arguments in a new factory.
   */
  public static Factory<SchoolmateModelImpl> create(
      MembersInjector<SchoolmateModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new SchoolmateModelFactory(membersInjector, appEnvironmentProvider);
  }
}
