/*
 * Dagger factory for RxPermissions that calls MediaPlayModule.provideActivityPresenter on each
 * get() and passes the result through a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesHelperFactory implements Factory<RxPermissions> {
    private final MediaPlayModule module;

    public ProvidesHelperFactory(MediaPlayModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        // A null result throws NullPointerException with this message.
        return (RxPermissions) Preconditions.checkNotNull(this.module.provideActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxPermissions> create(MediaPlayModule module) {
        return new ProvidesHelperFactory(module);
    }
}
