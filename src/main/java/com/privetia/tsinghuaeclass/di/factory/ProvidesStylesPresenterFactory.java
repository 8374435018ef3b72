/*
 * Dagger factory for StylesDataSource: each get() takes a StylesRemoteDataSource from the provider
 * and passes it through StylesDetailModule.bindPresenter, which returns the same object as the
 * interface.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract5.StylesDataSource;
import com.privetia.tsinghuaeclass.remote.StylesRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesStylesPresenterFactory implements Factory<StylesDataSource> {
    private final StylesDetailModule module;
    private final Provider<StylesRemoteDataSource> provider;

    public ProvidesStylesPresenterFactory(StylesDetailModule module, Provider<StylesRemoteDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public StylesDataSource get() {
        // The module only widens the type, so reuse of instances is up to the provider; a null
        // from it survives bindPresenter and fails this check with a NullPointerException.
        return (StylesDataSource) Preconditions.checkNotNull(this.module.bindPresenter((StylesRemoteDataSource) this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StylesDataSource> create(StylesDetailModule module, Provider<StylesRemoteDataSource> provider) {
        return new ProvidesStylesPresenterFactory(module, provider);
    }
}
