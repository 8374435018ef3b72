/*
 * Dagger factory for AppPresenter: each get reads the model, the view and the RxErrorHandler from
 * their providers, builds a new presenter and passes it through the members injector before
 * returning it. Nothing is cached, so two get calls give two presenters; create wraps the
 * constructor.
 */
package com.privetia.tsinghuaeclass.presenter2;

import com.privetia.tsinghuaeclass.contract3.AppApi;
import com.privetia.tsinghuaeclass.contract3.MainView;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppPresenterFactory implements Factory<AppPresenter> {
    private final MembersInjector<AppPresenter> membersInjector;

    private final Provider<AppApi> modelProvider;

    private final Provider<MainView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AppPresenterFactory(MembersInjector<AppPresenter> membersInjector, Provider<AppApi> modelProvider, Provider<MainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AppPresenter get() {
        // The providers are read in argument order, model first, and member injection runs only
        // after the constructor has finished.
        return MembersInjectors.injectMembers(membersInjector, new AppPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
    }

    public static Factory<AppPresenter> create(MembersInjector<AppPresenter> membersInjector, Provider<AppApi> modelProvider, Provider<MainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new AppPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
    }
}
