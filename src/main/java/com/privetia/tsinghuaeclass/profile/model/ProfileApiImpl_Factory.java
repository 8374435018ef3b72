/*
 * A Dagger factory for ProfileApiImpl. Each get() call builds a new instance from the environment
 * provider's current value and then runs the members injector on it. The static create method only
 * wraps the two dependencies.
 */
package com.privetia.tsinghuaeclass.profile.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileApiImpl_Factory implements Factory<ProfileApiImpl> {
    private final MembersInjector<ProfileApiImpl> membersInjector;

    private final Provider<AppEnvironment> appProvider;

    public ProfileApiImpl_Factory(
            MembersInjector<ProfileApiImpl> membersInjector,
            Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    /**
     * Not cached, so every call returns a newly constructed model.
     */
    @Override
    public ProfileApiImpl get() {
        return (ProfileApiImpl)
                MembersInjectors.injectMembers(membersInjector, new ProfileApiImpl(appProvider.get()));
    }

    public static Factory<ProfileApiImpl> create(
            MembersInjector<ProfileApiImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        return new ProfileApiImpl_Factory(membersInjector, appProvider);
    }
}
