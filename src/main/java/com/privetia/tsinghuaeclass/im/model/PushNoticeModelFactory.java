/*
 * Dagger factory for PushNoticeModelImpl: get builds a new model from the provided AppEnvironment
 * and runs its members injector on it.
 */
package com.privetia.tsinghuaeclass.im.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushNoticeModelFactory implements Factory<PushNoticeModelImpl> {
    private final MembersInjector<PushNoticeModelImpl> membersInjector;

    private final Provider<AppEnvironment> provider;

    public PushNoticeModelFactory(MembersInjector<PushNoticeModelImpl> membersInjector, Provider<AppEnvironment> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PushNoticeModelImpl get() {
        // The provider is asked on every get, and the instance is returned directly because
        // injectMembers hands it back.
        return MembersInjectors.injectMembers(membersInjector, new PushNoticeModelImpl(provider.get()));
    }

    public static Factory<PushNoticeModelImpl> create(MembersInjector<PushNoticeModelImpl> membersInjector, Provider<AppEnvironment> provider) {
        return new PushNoticeModelFactory(membersInjector, provider);
    }
}
