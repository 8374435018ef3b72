/*
 * Dagger factory for UserRepository, holding a members injector and an AppEnvironment provider;
 * create() is a static shortcut for the constructor.
 */
package com.privetia.tsinghuaeclass.message.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final MembersInjector<UserRepository> membersInjector;

    private final Provider<AppEnvironment> provider;

    public UserRepositoryFactory(
            MembersInjector<UserRepository> membersInjector,
            Provider<AppEnvironment> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * Each call builds a new UserRepository from a freshly provided environment and returns it
     * only after member injection has run on it.
     */
    @Override
    public UserRepository get() {
        return MembersInjectors.injectMembers(
                membersInjector, new UserRepository(provider.get()));
    }

    public static Factory<UserRepository> create(
            MembersInjector<UserRepository> membersInjector,
            Provider<AppEnvironment> provider) {
        return new UserRepositoryFactory(membersInjector, provider);
    }
}
