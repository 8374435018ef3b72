/*
 * Supplies a SchoolmateView taken from the ActivityModule3 instance held since construction. The
 * factory keeps no other state and does no caching, so every get() calls the module again.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.SchoolmateView;

import dagger.internal.Factory;

public final class ProvidesFPresenterFactory implements Factory<SchoolmateView> {
    private final ActivityModule3 module;

    public ProvidesFPresenterFactory(ActivityModule3 module) {
        this.module = module;
    }

    /**
     * Static creation helper that only forwards to the constructor.
     */
    public static Factory<SchoolmateView> create(ActivityModule3 module) {
        return new ProvidesFPresenterFactory(module);
    }

    @Override
    public SchoolmateView get() {
        // The SchoolmateView comes from ActivityModule3.getComponent. A null return throws instead of
        // injecting null into the consumer.
        SchoolmateView result = module.getComponent();
        if (result == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
