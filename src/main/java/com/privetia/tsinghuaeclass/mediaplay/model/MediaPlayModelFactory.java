/*
 * Dagger factory that builds a new MediaPlayModelImpl on each get() call. It passes the
 * AppEnvironment from its provider to the constructor, then runs members injection on the result.
 */
package com.privetia.tsinghuaeclass.mediaplay.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MediaPlayModelFactory implements Factory<MediaPlayModelImpl> {
    private final MembersInjector<MediaPlayModelImpl> membersInjector;

    private final Provider<AppEnvironment> repositoryManagerProvider;

    public MediaPlayModelFactory(MembersInjector<MediaPlayModelImpl> membersInjector, Provider<AppEnvironment> repositoryManagerProvider) {
        this.membersInjector = membersInjector;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MediaPlayModelImpl get() {
        MediaPlayModelImpl model = new MediaPlayModelImpl(repositoryManagerProvider.get());
        // Members injection runs only after construction, so injected fields are not yet set while
        // the constructor runs.
        MembersInjectors.injectMembers(membersInjector, model);
        return model;
    }

    /**
     * Static entry point that wraps both arguments in a new factory.
     */
    public static Factory<MediaPlayModelImpl> create(MembersInjector<MediaPlayModelImpl> membersInjector, Provider<AppEnvironment> repositoryManagerProvider) {
        return new MediaPlayModelFactory(membersInjector, repositoryManagerProvider);
    }
}
