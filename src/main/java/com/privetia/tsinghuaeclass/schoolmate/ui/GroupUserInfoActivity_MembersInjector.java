/*
 * Dagger MembersInjector for GroupUserInfoActivity. On each injectMembers call it asks one
 * provider for a FriendPresenter and another for an ImageLoader3, and assigns both straight onto
 * the activity's fields.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.friend.presenter.FriendPresenter;

public final class GroupUserInfoActivity_MembersInjector
        implements dagger.MembersInjector<GroupUserInfoActivity> {
    private final javax.inject.Provider<FriendPresenter> presenterProvider;
    private final javax.inject.Provider<ImageLoader3> imageLoaderProvider;

    public GroupUserInfoActivity_MembersInjector(
            javax.inject.Provider<FriendPresenter> presenterProvider,
            javax.inject.Provider<ImageLoader3> imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector<GroupUserInfoActivity> create(
            javax.inject.Provider<FriendPresenter> presenterProvider,
            javax.inject.Provider<ImageLoader3> imageLoaderProvider) {
        return new GroupUserInfoActivity_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(GroupUserInfoActivity instance) {
        // The null check runs first, so a null target throws before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Unlike the fragment injectors beside it, this assigns the activity's presenter field
        // directly instead of going through BaseFragment_MembersInjector.
        instance.presenter = presenterProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }
}
