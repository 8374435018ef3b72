package com.privetia.tsinghuaeclass.event.ui.fragment;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.basemodule.loader.ImageLoader3;
import com.privetia.tsinghuaeclass.presenter.UserInfoPresenter;

/**
 * Sets the fragment's presenter through the base fragment injector and its image loader field from
 * the given providers.
 */
public final class EventDetailFragment_MembersInjector implements c.a_2<EventDetailFragment> {
    private final d.a.a_2<UserInfoPresenter> presenterProvider;
    private final d.a.a_2<ImageLoader3> imageLoaderProvider;

    public EventDetailFragment_MembersInjector(d.a.a_2<UserInfoPresenter> presenterProvider, d.a.a_2<ImageLoader3> imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static c.a_2<EventDetailFragment> create(d.a.a_2<UserInfoPresenter> presenterProvider, d.a.a_2<ImageLoader3> imageLoaderProvider) {
        return new EventDetailFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void a(EventDetailFragment instance) {
        // A null instance fails immediately with a clear message, not later on a field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        // presenter2 stays null until this runs, and bindEventData uses it to load the event
        // image.
        instance.presenter2 = imageLoaderProvider.get();

    }

}
