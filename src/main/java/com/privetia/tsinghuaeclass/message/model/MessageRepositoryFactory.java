/*
 * Dagger factory for MessageRepository: it holds a provider of AppEnvironment and a members
 * injector, and each get() builds a fresh repository and then runs member injection on it.
 */
package com.privetia.tsinghuaeclass.message.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<MessageRepository> {
    private final MembersInjector<MessageRepository> membersInjector;

    private final Provider<AppEnvironment> provider;

    public MessageRepositoryFactory(
            MembersInjector<MessageRepository> membersInjector,
            Provider<AppEnvironment> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * There is no caching: every call asks the provider for an environment and returns a new
     * instance, so any scoping must come from whatever wraps this factory.
     */
    @Override
    public MessageRepository get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MessageRepository(provider.get()));
    }

    public static Factory<MessageRepository> create(
            MembersInjector<MessageRepository> membersInjector,
            Provider<AppEnvironment> provider) {
        return new MessageRepositoryFactory(membersInjector, provider);
    }
}
