package com.privetia.tsinghuaeclass.di.factory;

import b.b.a.b_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesHelperFactory implements Factory<b_2> {
    private final MediaPlayModule module;

    public ProvidesHelperFactory(MediaPlayModule module) {
        this.module = module;
    }

    @Override
    public b_2 get() {
        // Calls the module's provideActivityPresenter on each get(). A null result throws
        // NullPointerException rather than being injected.
        return (b_2) Preconditions.checkNotNull(this.module.provideActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<b_2> create(MediaPlayModule module) {
        return new ProvidesHelperFactory(module);
    }
}
