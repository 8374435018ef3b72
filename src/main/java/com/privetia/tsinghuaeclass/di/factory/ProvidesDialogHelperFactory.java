package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogHelperFactory implements Factory<Factory> {
    private final ActivityModule2 module;

    public ProvidesDialogHelperFactory(ActivityModule2 module) {
        this.module = module;
    }

    @Override
    public Factory get() {
        // createHelper builds a new Factory per call and casts its view to Activity, so a view that is
        // not an Activity fails here.
        return (Factory) Preconditions.checkNotNull(this.module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Factory> create(ActivityModule2 module) {
        return new ProvidesDialogHelperFactory(module);
    }
}
