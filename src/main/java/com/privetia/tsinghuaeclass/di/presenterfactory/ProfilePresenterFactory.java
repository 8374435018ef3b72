/*
 * Dagger factory for ProfilePresenter. Each get call takes a fresh UserInfoService, view and error
 * handler from the providers, constructs a new presenter and then runs the members injector on it.
 * No instance is cached, so every call yields a separate presenter.
 */
package com.privetia.tsinghuaeclass.di.presenterfactory;

import com.privetia.tsinghuaeclass.data.ProfileView;
import com.privetia.tsinghuaeclass.data.UserInfoService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final MembersInjector<ProfilePresenter> membersInjector;

    private final Provider<UserInfoService> userInfoServiceProvider;

    private final Provider<ProfileView> profileViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ProfilePresenterFactory(MembersInjector<ProfilePresenter> membersInjector, Provider<UserInfoService> userInfoServiceProvider, Provider<ProfileView> profileViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.userInfoServiceProvider = userInfoServiceProvider;
        this.profileViewProvider = profileViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * The constructor runs before member injection, so injected members see the model and view
     * already set.
     */
    @Override
    public ProfilePresenter get() {
        ProfilePresenter instance = new ProfilePresenter(userInfoServiceProvider.get(), profileViewProvider.get(), errorHandlerProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Static entry point with the constructor's arguments, used to obtain the factory.
     */
    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> membersInjector, Provider<UserInfoService> userInfoServiceProvider, Provider<ProfileView> profileViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ProfilePresenterFactory(membersInjector, userInfoServiceProvider, profileViewProvider, errorHandlerProvider);
    }
}
