/*
 * Dagger factory for MediaPlayView that delegates every get() to MediaPlayModule.getRepository,
 * adding only a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesMediaPlayPresenterFactory implements Factory<MediaPlayView> {
    private final MediaPlayModule module;

    public ProvidesMediaPlayPresenterFactory(MediaPlayModule module) {
        this.module = module;
    }

    @Override
    public MediaPlayView get() {
        // A null from the module throws NullPointerException carrying this message.
        return (MediaPlayView) Preconditions.checkNotNull(this.module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MediaPlayView> create(MediaPlayModule module) {
        return new ProvidesMediaPlayPresenterFactory(module);
    }
}
