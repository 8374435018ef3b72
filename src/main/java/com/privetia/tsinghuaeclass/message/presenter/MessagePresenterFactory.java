/*
 * Dagger factory for MessagePresenter, built from providers of the MessageListModel, the
 * MessageTypeView and the RxErrorHandler plus a members injector; create() only wraps the
 * constructor.
 */
package com.privetia.tsinghuaeclass.message.presenter;

import com.privetia.tsinghuaeclass.message.contract.MessageListModel;
import com.privetia.tsinghuaeclass.message.contract.MessageTypeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
    private final MembersInjector<MessagePresenter> membersInjector;

    /**
     * Source of the model that the presenter sends all its signed requests through.
     */
    private final Provider<MessageListModel> repositoryProvider;

    private final Provider<MessageTypeView> viewProvider;

    /**
     * Its handler is given to every ErrorHandleSubscriber the presenter creates.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MessagePresenterFactory(
            MembersInjector<MessagePresenter> membersInjector,
            Provider<MessageListModel> repositoryProvider,
            Provider<MessageTypeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Every call builds a new presenter, so each one starts with no loaded lists, a null adapter
     * and type 0 until a load method runs; member injection is applied after the constructor
     * returns.
     */
    @Override
    public MessagePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new MessagePresenter(
                        repositoryProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
    }

    public static Factory<MessagePresenter> create(
            MembersInjector<MessagePresenter> membersInjector,
            Provider<MessageListModel> repositoryProvider,
            Provider<MessageTypeView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new MessagePresenterFactory(
                membersInjector, repositoryProvider, viewProvider, errorHandlerProvider);
    }
}
