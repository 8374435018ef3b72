/*
 * Dagger MembersInjector for GroupInfoDetailFragment. It holds two javax.inject.Provider instances
 * and reads neither until injectMembers is called. Each injectMembers call asks each provider once
 * and writes the results into the fragment.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.friend.presenter.GroupFriendPresenter;

/**
 * Fills GroupInfoDetailFragment's presenter and imageLoader from presenterProvider and
 * imageLoaderProvider.
 */
public final class GroupInfoDetailFragment_MembersInjector
        implements dagger.MembersInjector<GroupInfoDetailFragment> {
    private final javax.inject.Provider<GroupFriendPresenter> presenterProvider;
    private final javax.inject.Provider<ImageLoader3> imageLoaderProvider;

    public GroupInfoDetailFragment_MembersInjector(
            javax.inject.Provider<GroupFriendPresenter> presenterProvider,
            javax.inject.Provider<ImageLoader3> imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory that does the same as the constructor. The providers are only stored here, so
     * no dependency is built until injectMembers runs.
     */
    public static dagger.MembersInjector<GroupInfoDetailFragment> create(
            javax.inject.Provider<GroupFriendPresenter> presenterProvider,
            javax.inject.Provider<ImageLoader3> imageLoaderProvider) {
        return new GroupInfoDetailFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    /**
     * A null instance throws before any field is touched. The presenter goes through
     * BaseFragment_MembersInjector; imageLoader comes from imageLoaderProvider.
     */
    @Override
    public void injectMembers(GroupInfoDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is requested before imageLoader. A provider that fails on the first step
        // leaves imageLoader unset.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.imageLoader = imageLoaderProvider.get();
    }
}
