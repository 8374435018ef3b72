/*
 * Dagger factory that, on each get() call, pulls a model, view and error handler from their
 * providers and builds a new MediaPlayPresenter with them. It then runs members injection on the
 * presenter before returning it.
 */
package com.privetia.tsinghuaeclass.mediaplay.presenter;

import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayModel;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MediaPlayPresenterFactory implements Factory<MediaPlayPresenter> {
    private final MembersInjector<MediaPlayPresenter> membersInjector;

    /**
     * Each provider is queried once per get() call, so every presenter receives whatever its
     * provider supplies at that moment.
     */
    private final Provider<MediaPlayModel> modelProvider;

    private final Provider<MediaPlayView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MediaPlayPresenterFactory(MembersInjector<MediaPlayPresenter> membersInjector,
            Provider<MediaPlayModel> modelProvider, Provider<MediaPlayView>
                                             viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MediaPlayPresenter get() {
        MediaPlayPresenter presenter =
                new MediaPlayPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
        // Members injection follows construction, so any injected members are set only after the
        // constructor has run.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static entry point that wraps the four arguments in a new factory.
     */
    public static Factory<MediaPlayPresenter> create(MembersInjector<MediaPlayPresenter> membersInjector, Provider<MediaPlayModel> modelProvider, Provider<MediaPlayView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new MediaPlayPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
    }
}
