/*
 * A Dagger factory for ProfilePresenterBase. Each get() call asks the model, view and
 * error-handler providers for values, builds the presenter with them, and then runs the members
 * injector on the new instance before returning it. The static create method only wraps the four
 * dependencies in a new factory, and construction is deferred until get() is called.
 */
package com.privetia.tsinghuaeclass.presenter3;

import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseModel;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenterBase_Factory implements Factory<ProfilePresenterBase> {
    private final MembersInjector<ProfilePresenterBase> membersInjector;

    private final Provider<ProfileBaseModel> modelProvider;

    private final Provider<ProfileBaseView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ProfilePresenterBase_Factory(
            MembersInjector<ProfilePresenterBase> membersInjector,
            Provider<ProfileBaseModel> modelProvider,
            Provider<ProfileBaseView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Nothing is cached here, so each call builds a fresh presenter. Whether the providers return
     * shared or new objects depends on how they are scoped.
     */
    @Override
    public ProfilePresenterBase get() {
        return (ProfilePresenterBase)
                MembersInjectors.injectMembers(
                        membersInjector,
                        new ProfilePresenterBase(
                                modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
    }

    public static Factory<ProfilePresenterBase> create(
            MembersInjector<ProfilePresenterBase> membersInjector,
            Provider<ProfileBaseModel> modelProvider,
            Provider<ProfileBaseView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ProfilePresenterBase_Factory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider);
    }
}
