/*
 * Dagger factory for FriendsModelImpl; each get() builds a fresh model from the AppEnvironment its
 * provider returns at that moment, then applies member injection before handing it out.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FriendsModelFactory implements Factory<FriendsModelImpl> {
  private final MembersInjector<FriendsModelImpl> membersInjector;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public FriendsModelFactory(
      MembersInjector<FriendsModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.membersInjector = membersInjector;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public FriendsModelImpl get() {
    FriendsModelImpl model = new FriendsModelImpl(appEnvironmentProvider.get());
    // Injection follows construction, so injected members are still unset while the constructor
    // runs.
    MembersInjectors.injectMembers(membersInjector, model);
    return model;
  }

  /**
   * Static creator that only wraps its two arguments in a new factory.
   */
  public static Factory<FriendsModelImpl> create(
      MembersInjector<FriendsModelImpl> membersInjector,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new FriendsModelFactory(membersInjector, appEnvironmentProvider);
  }
}
