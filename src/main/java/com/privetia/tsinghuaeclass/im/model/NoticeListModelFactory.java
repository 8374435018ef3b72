/*
 * Dagger factory for NoticeListModelImpl: get builds a new model from the provided AppEnvironment
 * and then runs its members injector on it.
 */
package com.privetia.tsinghuaeclass.im.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeListModelFactory implements Factory<NoticeListModelImpl> {
    private final MembersInjector<NoticeListModelImpl> membersInjector;

    private final Provider<AppEnvironment> provider;

    public NoticeListModelFactory(MembersInjector<NoticeListModelImpl> membersInjector, Provider<AppEnvironment> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public NoticeListModelImpl get() {
        // injectMembers returns the instance it injected, so construction and injection fit in one
        // expression; each call yields a new model.
        return MembersInjectors.injectMembers(membersInjector, new NoticeListModelImpl(provider.get()));
    }

    public static Factory<NoticeListModelImpl> create(MembersInjector<NoticeListModelImpl> membersInjector, Provider<AppEnvironment> provider) {
        return new NoticeListModelFactory(membersInjector, provider);
    }
}
