/*
 * Dagger factory that yields an ApplyGroupFragment by asking GroupModule.provideApplyGroupFragment
 * on every get(), so whether callers share one fragment depends on that module method.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyGroupFragmentFactory2 implements Factory<ApplyGroupFragment> {
    private final GroupModule module;

    public ApplyGroupFragmentFactory2(GroupModule module) {
        this.module = module;
    }

    @Override
    public ApplyGroupFragment get() {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the injection site.
        return (ApplyGroupFragment) Preconditions.checkNotNull(this.module.provideApplyGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApplyGroupFragment> create(GroupModule module) {
        return new ApplyGroupFragmentFactory2(module);
    }
}
