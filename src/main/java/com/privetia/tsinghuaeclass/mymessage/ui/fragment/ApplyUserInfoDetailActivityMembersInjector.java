/*
 * Dagger members injector that fills the presenter and imageLoader fields of an
 * ApplyUserInfoDetailActivity from the two providers given at construction; create is a static
 * factory over the same constructor.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.fragment;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.message.presenter.FriendPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyUserInfoDetailActivityMembersInjector implements MembersInjector<ApplyUserInfoDetailActivity> {
    private final Provider<FriendPresenter> applyPresenterProvider;
    private final Provider<ImageLoader3> imageLoaderProvider;

    public ApplyUserInfoDetailActivityMembersInjector(
            Provider<FriendPresenter> applyPresenterProvider
            , Provider<ImageLoader3> imageLoaderProvider) {
        this.applyPresenterProvider = applyPresenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<ApplyUserInfoDetailActivity> create(
            Provider<FriendPresenter> applyPresenterProvider
            , Provider<ImageLoader3> imageLoaderProvider) {
        return new ApplyUserInfoDetailActivityMembersInjector(
                applyPresenterProvider
                , imageLoaderProvider);
    }

    @Override
    public void injectMembers(ApplyUserInfoDetailActivity instance) {
        // A null target fails at once with a NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get on both providers, so whether the activity receives a shared or
        // a fresh object depends on how each provider is bound.
        instance.presenter = applyPresenterProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }
}
