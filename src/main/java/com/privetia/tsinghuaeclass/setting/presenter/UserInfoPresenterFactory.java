/*
 * Supplies UserInfoPresenter instances for dependency injection. Each get() call takes the model,
 * view and RxErrorHandler from their providers and passes them to the presenter constructor. The
 * members injector then fills any injectable members of the new presenter before it is returned.
 * create is a static shortcut that takes the same four arguments.
 */
package com.privetia.tsinghuaeclass.setting.presenter;

import com.privetia.tsinghuaeclass.setting.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<UserInfoModel> modelProvider;

    private final Provider<UserInfoView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public UserInfoPresenterFactory(
            MembersInjector<UserInfoPresenter> membersInjector,
            Provider<UserInfoModel> modelProvider,
            Provider<UserInfoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * The providers are read on every call, so each presenter gets the instances they hand out at
     * that moment.
     */
    @Override
    public UserInfoPresenter get() {
        return (UserInfoPresenter)
                MembersInjectors.injectMembers(
                        membersInjector,
                        new UserInfoPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
    }

    /**
     * Same result as calling the constructor, returned as the Factory interface.
     */
    public static Factory<UserInfoPresenter> create(
            MembersInjector<UserInfoPresenter> membersInjector,
            Provider<UserInfoModel> modelProvider,
            Provider<UserInfoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new UserInfoPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider);
    }
}
