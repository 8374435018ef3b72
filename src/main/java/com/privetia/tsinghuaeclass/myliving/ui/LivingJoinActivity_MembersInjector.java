/*
 * Puts the presenter and imageLoader fields into a LivingJoinActivity that already exists, using
 * two Providers kept since construction. The static create method is the same as the constructor.
 * Each injectMembers call asks both Providers again with get, and the Provider decides whether
 * that gives a shared object or a new one.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.live.presenter.LivingSignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivingJoinActivity_MembersInjector implements MembersInjector<LivingJoinActivity> {
    private final Provider<LivingSignUpPresenter> presenterProvider;

    private final Provider<ImageLoader3> imageLoaderProvider;

    public LivingJoinActivity_MembersInjector(
            Provider<LivingSignUpPresenter> presenterProvider,
            Provider<ImageLoader3> imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<LivingJoinActivity> create(
            Provider<LivingSignUpPresenter> presenterProvider,
            Provider<ImageLoader3> imageLoaderProvider) {
        return new LivingJoinActivity_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(LivingJoinActivity instance) {
        // A null activity fails at once with NullPointerException, before either Provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are set directly, so presenter and imageLoader must not be private in
        // LivingJoinActivity.
        instance.presenter = presenterProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }
}
