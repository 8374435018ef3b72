/*
 * Builds a PasswordPresenter for Dagger. get takes the service, the view and the error handler
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new instance. Each get asks the providers again, so whether those objects are shared is up
 * to the providers.
 */
package com.privetia.tsinghuaeclass.di.presenterfactory;

import com.privetia.tsinghuaeclass.data.PasswordService;
import com.privetia.tsinghuaeclass.data.PasswordView;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterFactory implements Factory<PasswordPresenter> {
    private final MembersInjector<PasswordPresenter> membersInjector;

    private final Provider<PasswordService> passwordServiceProvider;

    private final Provider<PasswordView> passwordViewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PresenterFactory(MembersInjector<PasswordPresenter> membersInjector, Provider<PasswordService> passwordServiceProvider, Provider<PasswordView> passwordViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.passwordServiceProvider = passwordServiceProvider;
        this.passwordViewProvider = passwordViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public PasswordPresenter get() {
        PasswordPresenter instance = new PasswordPresenter(passwordServiceProvider.get(), passwordViewProvider.get(), errorHandlerProvider.get());
        // Member injection needs the finished instance, so it can only run after construction; the
        // presenter's injected members are unset until this line runs.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Static entry point for the component: it only stores the four arguments, and nothing is
     * built until get is called.
     */
    public static Factory<PasswordPresenter> create(MembersInjector<PasswordPresenter> membersInjector, Provider<PasswordService> passwordServiceProvider, Provider<PasswordView> passwordViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new PresenterFactory(membersInjector, passwordServiceProvider, passwordViewProvider, errorHandlerProvider);
    }
}
