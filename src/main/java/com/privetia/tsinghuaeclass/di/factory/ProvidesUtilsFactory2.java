/*
 * Dagger factory for PinyinHelper backed by PresenterModule3.provideUtils, which returns
 * PinyinHelper.getInstance(), so each get() hands back that instance.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesUtilsFactory2 implements Factory<PinyinHelper> {
    private final PresenterModule3 module;

    public ProvidesUtilsFactory2(PresenterModule3 module) {
        this.module = module;
    }

    @Override
    public PinyinHelper get() {
        // A null from provideUtils throws NullPointerException with this message.
        return (PinyinHelper) Preconditions.checkNotNull(this.module.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PinyinHelper> create(PresenterModule3 module) {
        return new ProvidesUtilsFactory2(module);
    }
}
