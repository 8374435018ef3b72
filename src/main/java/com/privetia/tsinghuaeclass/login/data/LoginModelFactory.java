/*
 * Dagger factory that builds a new LoginModelImpl on every get call from the provided
 * AppEnvironment. It then applies the members injector, so nothing is shared between calls.
 */
package com.privetia.tsinghuaeclass.login.data;

import com.privetia.basemodule.integration.AppEnvironment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginModelFactory implements Factory<LoginModelImpl> {
    private final MembersInjector<LoginModelImpl> membersInjector;

    private final Provider<AppEnvironment> appProvider;

    public LoginModelFactory(MembersInjector<LoginModelImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    /**
     * Constructor first, member injection second.
     */
    @Override
    public LoginModelImpl get() {
        LoginModelImpl instance = new LoginModelImpl(appProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<LoginModelImpl> create(MembersInjector<LoginModelImpl> membersInjector, Provider<AppEnvironment> appProvider) {
        return new LoginModelFactory(membersInjector, appProvider);
    }
}
