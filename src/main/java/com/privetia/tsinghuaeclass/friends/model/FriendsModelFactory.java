/*
 * Builds a FriendsModel for dependency injection. get() constructs one with the AppEnvironment
 * from its provider, then runs the members injector on it before returning it, so each call yields
 * a new instance.
 */
package com.privetia.tsinghuaeclass.friends.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsModelFactory implements Factory<FriendsModel> {
  private final MembersInjector<FriendsModel> membersInjector;

  private final Provider<AppEnvironment> modelProvider;

  public FriendsModelFactory(
      MembersInjector<FriendsModel> membersInjector, Provider<AppEnvironment> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public FriendsModel get() {
    return (FriendsModel)
        MembersInjectors.injectMembers(
            membersInjector, new FriendsModel(modelProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory; nothing is built until
   * get() runs.
   */
  public static Factory<FriendsModel> create(
      MembersInjector<FriendsModel> membersInjector, Provider<AppEnvironment> modelProvider) {
    return new FriendsModelFactory(membersInjector, modelProvider);
  }
}
