package com.privetia.tsinghuaeclass.di.factory;

import b.b.a.b_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogHelperFactory implements Factory<b_2> {
    private final ActivityModule2 module;

    public ProvidesDialogHelperFactory(ActivityModule2 module) {
        this.module = module;
    }

    @Override
    public b_2 get() {
        // createHelper builds a new b_2 per call and casts its view to Activity, so a view that is
        // not an Activity fails here.
        return (b_2) Preconditions.checkNotNull(this.module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<b_2> create(ActivityModule2 module) {
        return new ProvidesDialogHelperFactory(module);
    }
}
