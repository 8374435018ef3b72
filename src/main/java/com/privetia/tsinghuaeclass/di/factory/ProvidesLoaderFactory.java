/*
 * Dagger factory for SortLetterComparator backed by PresenterModule3.createLoader, so each get()
 * yields a newly built comparator rather than a shared one.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesLoaderFactory implements Factory<SortLetterComparator> {
    private final PresenterModule3 module;

    public ProvidesLoaderFactory(PresenterModule3 module) {
        this.module = module;
    }

    @Override
    public SortLetterComparator get() {
        // The check throws NullPointerException with this message if createLoader ever returns
        // null.
        return (SortLetterComparator) Preconditions.checkNotNull(this.module.createLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SortLetterComparator> create(PresenterModule3 module) {
        return new ProvidesLoaderFactory(module);
    }
}
