/*
 * Dagger factory that assembles a FriendPresenter from three providers, one each for the
 * UserInfoModel, the UserInfoView and the RxErrorHandler, and then applies the members injector to
 * the result. create() only wraps the constructor.
 */
package com.privetia.tsinghuaeclass.message.presenter;

import com.privetia.tsinghuaeclass.message.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.message.contract.UserInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class FriendPresenterFactory implements Factory<FriendPresenter> {
    private final MembersInjector<FriendPresenter> membersInjector;

    private final Provider<UserInfoModel> repositoryProvider;

    private final Provider<UserInfoView> viewProvider;

    /**
     * Supplies the handler that each presenter passes to its ErrorHandleSubscribers.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FriendPresenterFactory(
            MembersInjector<FriendPresenter> membersInjector,
            Provider<UserInfoModel> repositoryProvider,
            Provider<UserInfoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Each call takes a value from every provider in constructor-argument order and returns a new
     * presenter; member injection runs after construction, so injected fields are not yet set
     * inside the FriendPresenter constructor.
     */
    @Override
    public FriendPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new FriendPresenter(
                        repositoryProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
    }

    public static Factory<FriendPresenter> create(
            MembersInjector<FriendPresenter> membersInjector,
            Provider<UserInfoModel> repositoryProvider,
            Provider<UserInfoView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new FriendPresenterFactory(
                membersInjector, repositoryProvider, viewProvider, errorHandlerProvider);
    }
}
