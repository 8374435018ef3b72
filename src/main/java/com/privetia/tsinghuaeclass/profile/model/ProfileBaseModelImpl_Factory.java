/*
 * A Dagger factory for ProfileBaseModelImpl. Each get() call constructs a new model from the
 * environment provider's current value and then runs the members injector on that instance before
 * returning it. The static create method only stores the dependencies for later use.
 */
package com.privetia.tsinghuaeclass.profile.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileBaseModelImpl_Factory implements Factory<ProfileBaseModelImpl> {
    private final MembersInjector<ProfileBaseModelImpl> membersInjector;

    private final Provider<AppEnvironment> appProvider;

    public ProfileBaseModelImpl_Factory(
            MembersInjector<ProfileBaseModelImpl> membersInjector,
            Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public ProfileBaseModelImpl get() {
        return (ProfileBaseModelImpl) MembersInjectors.injectMembers(
                membersInjector, new ProfileBaseModelImpl(appProvider.get()));
    }

    public static Factory<ProfileBaseModelImpl> create(
            MembersInjector<ProfileBaseModelImpl> membersInjector,
            Provider<AppEnvironment> appProvider) {
        return new ProfileBaseModelImpl_Factory(membersInjector, appProvider);
    }
}
