/*
 * Dagger factory for ClassDetailFragment that delegates each get() to
 * GroupModule.provideClassDetailFragment, so reuse or freshness of the fragment is decided by that
 * module method.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.ClassDetailFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassDetailFragmentFactory implements Factory<ClassDetailFragment> {
    private final GroupModule module;

    public ClassDetailFragmentFactory(GroupModule module) {
        this.module = module;
    }

    @Override
    public ClassDetailFragment get() {
        // A null result throws NullPointerException carrying this message.
        return (ClassDetailFragment) Preconditions.checkNotNull(this.module.provideClassDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClassDetailFragment> create(GroupModule module) {
        return new ClassDetailFragmentFactory(module);
    }
}
