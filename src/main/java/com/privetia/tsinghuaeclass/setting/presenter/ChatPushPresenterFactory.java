/*
 * Supplies ChatPushPresenter instances for dependency injection. Each get() call takes the model
 * and view from their providers, passes them to the presenter constructor, then runs the members
 * injector on the new presenter. create is a static shortcut for the constructor.
 */
package com.privetia.tsinghuaeclass.setting.presenter;

import com.privetia.tsinghuaeclass.setting.contract.ChatPushModel;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPushPresenterFactory implements Factory<ChatPushPresenter> {
    private final MembersInjector<ChatPushPresenter> membersInjector;

    private final Provider<ChatPushModel> modelProvider;

    private final Provider<ChatPushView> viewProvider;

    public ChatPushPresenterFactory(
            MembersInjector<ChatPushPresenter> membersInjector,
            Provider<ChatPushModel> modelProvider,
            Provider<ChatPushView> viewProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * The providers are read on every call, so each presenter gets the instances the providers
     * give at that moment.
     */
    @Override
    public ChatPushPresenter get() {
        return (ChatPushPresenter)
                MembersInjectors.injectMembers(
                        membersInjector, new ChatPushPresenter(modelProvider.get(), viewProvider.get()));
    }

    public static Factory<ChatPushPresenter> create(
            MembersInjector<ChatPushPresenter> membersInjector,
            Provider<ChatPushModel> modelProvider,
            Provider<ChatPushView> viewProvider) {
        return new ChatPushPresenterFactory(membersInjector, modelProvider, viewProvider);
    }
}
