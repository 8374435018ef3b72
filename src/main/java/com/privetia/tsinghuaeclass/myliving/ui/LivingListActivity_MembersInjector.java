/*
 * Puts a presenter from the given Provider into an existing LivingListActivity. create builds the
 * injector the same way as the constructor, and each injectMembers call asks the Provider again.
 */
package com.privetia.tsinghuaeclass.myliving.ui;

import com.privetia.tsinghuaeclass.live.presenter.LivingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivingListActivity_MembersInjector implements MembersInjector<LivingListActivity> {
    private final Provider<LivingListPresenter> presenterProvider;

    public LivingListActivity_MembersInjector(
            Provider<LivingListPresenter> presenterProvider
    ) {
        this.presenterProvider = presenterProvider;

    }

    public static MembersInjector<LivingListActivity> create(
            Provider<LivingListPresenter> presenterProvider) {
        return new LivingListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LivingListActivity instance) {
        // A null activity fails at once, before the Provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The field is set directly, so presenter must not be private in LivingListActivity.
        instance.presenter = presenterProvider.get();
    }
}
