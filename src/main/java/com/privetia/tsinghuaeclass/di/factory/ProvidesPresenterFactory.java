package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.FriendsModel;
import com.privetia.tsinghuaeclass.model2.FriendsModelImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FriendsModel: each get() fetches a FriendsModelImpl from the provider and
 * passes it through PresenterModule3.bindPresenter, which returns it unchanged as FriendsModel.
 */
public final class ProvidesPresenterFactory implements Factory<FriendsModel> {
    private final PresenterModule3 module;
    private final Provider<FriendsModelImpl> provider;

    public ProvidesPresenterFactory(PresenterModule3 module, Provider<FriendsModelImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public FriendsModel get() {
        // The provider is called once per get(); if it yields null, bindPresenter passes null on
        // and this check throws NullPointerException.
        return (FriendsModel) Preconditions.checkNotNull(this.module.bindPresenter((FriendsModelImpl) this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FriendsModel> create(PresenterModule3 module, Provider<FriendsModelImpl> provider) {
        return new ProvidesPresenterFactory(module, provider);
    }
}
