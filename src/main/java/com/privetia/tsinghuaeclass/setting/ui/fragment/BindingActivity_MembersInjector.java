/*
 * Fills BindingActivity's presenter field from a javax.inject Provider. create and the constructor
 * only store the provider. injectMembers rejects a null activity with NullPointerException before
 * touching any field.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import com.privetia.tsinghuaeclass.setting.presenter.UserInfoPresenter;

public final class BindingActivity_MembersInjector implements dagger.MembersInjector<BindingActivity> {
    private final javax.inject.Provider<UserInfoPresenter> presenterProvider;

    public BindingActivity_MembersInjector(javax.inject.Provider<UserInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<BindingActivity> create(javax.inject.Provider<UserInfoPresenter> presenterProvider) {
        return new BindingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again, so whether activities share a presenter
            // depends on the provider's scope.
            instance.presenter = presenterProvider.get();
        }
    }
}
