/*
 * Dagger factory for GroupInfoDetailFragment that calls GroupModule.provideGroupInfoDetailFragment
 * on each get() and adds no caching of its own.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupInfoDetailFragmentFactory2 implements Factory<GroupInfoDetailFragment> {
    private final GroupModule module;

    public GroupInfoDetailFragmentFactory2(GroupModule module) {
        this.module = module;
    }

    @Override
    public GroupInfoDetailFragment get() {
        // If the module returns null, checkNotNull throws NullPointerException with this message.
        return (GroupInfoDetailFragment) Preconditions.checkNotNull(this.module.provideGroupInfoDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupInfoDetailFragment> create(GroupModule module) {
        return new GroupInfoDetailFragmentFactory2(module);
    }
}
