/*
 * Dagger factory for ProfileBaseView that returns whatever SettingModule.getRepository yields on
 * each get(), rejecting null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesUserPresenterFactory implements Factory<ProfileBaseView> {
    private final SettingModule module;

    public ProvidesUserPresenterFactory(SettingModule module) {
        this.module = module;
    }

    @Override
    public ProfileBaseView get() {
        // A null result throws NullPointerException carrying this message.
        return (ProfileBaseView) Preconditions.checkNotNull(this.module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileBaseView> create(SettingModule module) {
        return new ProvidesUserPresenterFactory(module);
    }
}
