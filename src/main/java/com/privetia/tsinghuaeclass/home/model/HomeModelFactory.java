/*
 * Creates HomeModel instances for dependency injection. get builds a model from the provider's
 * current AppEnvironment, then runs the members injector on it before returning it.
 */
package com.privetia.tsinghuaeclass.home.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

/**
 * 用于memberInject 为Model注入数据
 * 以及提供Model 实例对象
 */
public final class HomeModelFactory implements dagger.internal.Factory<HomeModel> {
    private final dagger.MembersInjector<HomeModel> membersInjector;
    private final javax.inject.Provider<AppEnvironment> appProvider;
    public HomeModelFactory(dagger.MembersInjector<HomeModel> membersInjector, javax.inject.Provider<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    public static dagger.internal.Factory<HomeModel> create(dagger.MembersInjector<HomeModel> membersInjector, javax.inject.Provider<AppEnvironment> appProvider) {
        return new HomeModelFactory(membersInjector, appProvider);
    }

    @Override
    public HomeModel get() {
        // Constructor injection comes first and member injection second, so any injected fields
        // are set only after the model's environment is in place.
        return MembersInjectors.injectMembers(membersInjector, new HomeModel(appProvider.get()));
    }
}
