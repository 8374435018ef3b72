/*
 * Dagger factory for SortLetterComparator backed by GroupModule.provideUtilsHelper, which is
 * called anew on every get() with no caching here.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogFactory implements Factory<SortLetterComparator> {
    private final GroupModule module;

    public ProvidesDialogFactory(GroupModule module) {
        this.module = module;
    }

    @Override
    public SortLetterComparator get() {
        // A null from the module throws NullPointerException carrying this message.
        return (SortLetterComparator) Preconditions.checkNotNull(this.module.provideUtilsHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SortLetterComparator> create(GroupModule module) {
        return new ProvidesDialogFactory(module);
    }
}
