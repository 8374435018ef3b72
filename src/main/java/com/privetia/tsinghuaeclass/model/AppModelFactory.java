/*
 * Dagger factory for AppModel: every get call reads an AppEnvironment from its provider,
 * constructs a new AppModel with it, runs the members injector on that instance and returns it.
 */
package com.privetia.tsinghuaeclass.model;

import com.privetia.basemodule.integration.AppEnvironment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppModelFactory implements Factory<AppModel> {
    private final MembersInjector<AppModel> membersInjector;

    private final Provider<AppEnvironment> appProvider;

    public AppModelFactory(MembersInjector<AppModel> membersInjector, Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public AppModel get() {
        // Construction comes before member injection, so any injected fields are still unset while
        // the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new AppModel(appProvider.get()));
    }

    public static Factory<AppModel> create(MembersInjector<AppModel> membersInjector, Provider<AppEnvironment> appProvider) {
        return new AppModelFactory(membersInjector, appProvider);
    }
}
