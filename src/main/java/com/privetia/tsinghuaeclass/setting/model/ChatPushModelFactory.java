/*
 * Builds ChatPushModelImpl instances for dependency injection. Each get() call takes an
 * AppEnvironment from the provider, constructs a fresh model with it and runs the members injector
 * on it before returning it. create is a static shortcut for the constructor, taking the same two
 * arguments.
 */
package com.privetia.tsinghuaeclass.setting.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPushModelFactory implements Factory<ChatPushModelImpl> {
  private final MembersInjector<ChatPushModelImpl> membersInjector;

  private final Provider<AppEnvironment> appManagerProvider;

  public ChatPushModelFactory(
          MembersInjector<ChatPushModelImpl> membersInjector, Provider<AppEnvironment> appManagerProvider) {
    this.membersInjector = membersInjector;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Nothing is cached here, so two calls give two separate model objects.
   */
  @Override
  public ChatPushModelImpl get() {
    return (ChatPushModelImpl)
        MembersInjectors.injectMembers(membersInjector, new ChatPushModelImpl(appManagerProvider.get()));
  }

  public static Factory<ChatPushModelImpl> create(
          MembersInjector<ChatPushModelImpl> membersInjector, Provider<AppEnvironment> appManagerProvider) {
    return new ChatPushModelFactory(membersInjector, appManagerProvider);
  }
}
