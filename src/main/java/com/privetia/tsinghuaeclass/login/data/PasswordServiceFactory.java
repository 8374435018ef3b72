/*
 * Dagger factory that creates a new PasswordServiceImpl from the provided AppEnvironment on each
 * get call. It then runs the members injector on the new instance, so nothing is cached.
 */
package com.privetia.tsinghuaeclass.login.data;

import com.privetia.basemodule.integration.AppEnvironment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordServiceFactory implements Factory<PasswordServiceImpl> {
    private final MembersInjector<PasswordServiceImpl> membersInjector;

    private final Provider<AppEnvironment> appProvider;

    public PasswordServiceFactory(MembersInjector<PasswordServiceImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    /**
     * Construction comes before member injection.
     */
    @Override
    public PasswordServiceImpl get() {
        PasswordServiceImpl instance = new PasswordServiceImpl(appProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<PasswordServiceImpl> create(MembersInjector<PasswordServiceImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        return new PasswordServiceFactory(membersInjector, appProvider);
    }
}
