/*
 * Dagger factory returning the MyCollectionView held by EventModule2; the module keeps a single
 * view, so each get() on one module gives the same object.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.collection.contract.MyCollectionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesEventComponentFactory implements Factory<MyCollectionView> {
    private final EventModule2 module;

    public ProvidesEventComponentFactory(EventModule2 module) {
        this.module = module;
    }

    @Override
    public MyCollectionView get() {
        // Throws NullPointerException with this message if EventModule2 was constructed with null.
        return (MyCollectionView) Preconditions.checkNotNull(this.module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyCollectionView> create(EventModule2 module) {
        return new ProvidesEventComponentFactory(module);
    }
}
