/*
 * Dagger factory for PinyinHelper that hands each get() to GroupModule.provideUtils and throws
 * NullPointerException with the message if that returns null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCacheFactory implements Factory<PinyinHelper> {
    private final GroupModule module;

    public ProvidesCacheFactory(GroupModule module) {
        this.module = module;
    }

    @Override
    public PinyinHelper get() {
        return (PinyinHelper) Preconditions.checkNotNull(this.module.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PinyinHelper> create(GroupModule module) {
        return new ProvidesCacheFactory(module);
    }
}
