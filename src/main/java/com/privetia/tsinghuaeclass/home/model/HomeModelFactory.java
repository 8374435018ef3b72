package com.privetia.tsinghuaeclass.home.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.internal.MembersInjectors;

/**
 * 用于memberInject 为Model注入数据
 * 以及提供Model 实例对象
 */
public final class HomeModelFactory implements dagger.internal.b_2<HomeModel> {
    private final c.a_2<HomeModel> membersInjector;
    private final d.a.a_2<AppEnvironment> appProvider;
    public HomeModelFactory(c.a_2<HomeModel> membersInjector, d.a.a_2<AppEnvironment> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    /**
     * Static counterpart of the constructor, with the same argument order.
     */
    public static dagger.internal.b_2<HomeModel> create(c.a_2<HomeModel> membersInjector, d.a.a_2<AppEnvironment> appProvider) {
        return new HomeModelFactory(membersInjector, appProvider);
    }

    /**
     * Builds a new HomeModel on every call and reads the environment from appProvider each time.
     * Nothing is cached here.
     */
    @Override
    public HomeModel get() {
        return MembersInjectors.a(membersInjector, new HomeModel(appProvider.get()));
    }
}
