/*
 * Dagger factory for SettingFragment that calls SettingModule.provideSettingFragment on every
 * get() and keeps no instance of its own.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingFragmentFactory2 implements Factory<SettingFragment> {
    private final SettingModule module;

    public SettingFragmentFactory2(SettingModule module) {
        this.module = module;
    }

    @Override
    public SettingFragment get() {
        // A null result throws NullPointerException carrying this message.
        return (SettingFragment) Preconditions.checkNotNull(this.module.provideSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingFragment> create(SettingModule module) {
        return new SettingFragmentFactory2(module);
    }
}
