/*
 * Dagger factory for LoginPresenter. Each get call pulls a fresh model, view and error handler
 * from the providers, builds a new presenter and then runs the members injector on it. Nothing is
 * cached, so two calls give two separate presenters.
 */
package com.privetia.tsinghuaeclass.di.presenterfactory;

import com.privetia.tsinghuaeclass.data.LoginModel;
import com.privetia.tsinghuaeclass.data.LoginView;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<LoginModel> loginModelProvider;

    private final Provider<LoginView> loginViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<LoginModel> loginModelProvider, Provider<LoginView> loginViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.loginModelProvider = loginModelProvider;
        this.loginViewProvider = loginViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Constructor injection comes first and member injection second, so any injected members see
     * model and view already set.
     */
    @Override
    public LoginPresenter get() {
        LoginPresenter instance = new LoginPresenter(loginModelProvider.get(), loginViewProvider.get(), errorHandlerProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Static entry point with the same arguments as the constructor; it only wraps them.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginModel> loginModelProvider, Provider<LoginView> loginViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new LoginPresenterFactory(membersInjector, loginModelProvider, loginViewProvider, errorHandlerProvider);
    }
}
