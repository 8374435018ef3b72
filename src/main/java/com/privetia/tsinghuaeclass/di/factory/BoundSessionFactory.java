/*
 * Dagger factory for ProfileBaseModel: each get() pulls a ProfileBaseModelImpl from the provider
 * and passes it through SettingModule.bindPresenter, whose return value is what callers receive
 * under the interface type.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseModel;
import com.privetia.tsinghuaeclass.profile.model.ProfileBaseModelImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoundSessionFactory implements Factory<ProfileBaseModel> {
    private final SettingModule module;
    private final Provider<ProfileBaseModelImpl> provider;

    public BoundSessionFactory(SettingModule module, Provider<ProfileBaseModelImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ProfileBaseModel get() {
        // The provider runs before the module, so its failures surface first; a null from
        // bindPresenter throws NullPointerException with the message.
        return (ProfileBaseModel) Preconditions.checkNotNull(this.module.bindPresenter((ProfileBaseModelImpl) this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper that only wraps the constructor.
     */
    public static Factory<ProfileBaseModel> create(SettingModule module, Provider<ProfileBaseModelImpl> provider) {
        return new BoundSessionFactory(module, provider);
    }
}
