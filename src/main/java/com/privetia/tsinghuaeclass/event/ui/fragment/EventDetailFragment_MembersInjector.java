/*
 * Fills EventDetailFragment's two injected members from providers: the presenter through
 * BaseFragment's injector helper, and imageLoader by direct field assignment. The fragment's
 * component reaches injectMembers through inject(this) in injectComponent. Each injection calls
 * get() on both providers.
 */
package com.privetia.tsinghuaeclass.event.ui.fragment;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.presenter.UserInfoPresenter;

public final class EventDetailFragment_MembersInjector implements dagger.MembersInjector<EventDetailFragment> {
    private final javax.inject.Provider<UserInfoPresenter> presenterProvider;
    private final javax.inject.Provider<ImageLoader3> imageLoaderProvider;

    public EventDetailFragment_MembersInjector(javax.inject.Provider<UserInfoPresenter> presenterProvider, javax.inject.Provider<ImageLoader3> imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same two providers.
     */
    public static dagger.MembersInjector<EventDetailFragment> create(javax.inject.Provider<UserInfoPresenter> presenterProvider, javax.inject.Provider<ImageLoader3> imageLoaderProvider) {
        return new EventDetailFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(EventDetailFragment instance) {
        // A null fragment is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to BaseFragment, so it is set through that class's injector
        // helper rather than assigned here.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        // imageLoader stays null until this runs, and bindEventData uses it to load the event
        // image.
        instance.imageLoader = imageLoaderProvider.get();

    }

}
