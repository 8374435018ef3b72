/*
 * Dagger factory that creates a new UserInfoServiceImpl from the provided AppEnvironment on each
 * get call. It then runs the members injector on that instance, so no object is shared.
 */
package com.privetia.tsinghuaeclass.login.data;

import com.privetia.basemodule.integration.AppEnvironment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoServiceFactory implements Factory<UserInfoServiceImpl> {
    private final MembersInjector<UserInfoServiceImpl> membersInjector;

    private final Provider<AppEnvironment> appProvider;

    public UserInfoServiceFactory(MembersInjector<UserInfoServiceImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    /**
     * Construction comes before member injection.
     */
    @Override
    public UserInfoServiceImpl get() {
        UserInfoServiceImpl instance = new UserInfoServiceImpl(appProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<UserInfoServiceImpl> create(MembersInjector<UserInfoServiceImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        return new UserInfoServiceFactory(membersInjector, appProvider);
    }
}
