package com.privetia.tsinghuaeclass.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDialogHelperFactory implements Factory<RxPermissions> {
    private final ActivityModule2 module;

    public ProvidesDialogHelperFactory(ActivityModule2 module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        // createHelper builds a new RxPermissions per call and casts its view to Activity, so a view that is
        // not an Activity fails here.
        return (RxPermissions) Preconditions.checkNotNull(this.module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxPermissions> create(ActivityModule2 module) {
        return new ProvidesDialogHelperFactory(module);
    }
}
