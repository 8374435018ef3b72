/*
 * Fills SettingFragment's presenter by passing the held Provider to
 * BaseFragment_MembersInjector.injectPresenter, which does the field assignment. The constructor
 * and create only store the provider. injectMembers throws NullPointerException for a null
 * fragment before any injection happens.
 */
package com.privetia.tsinghuaeclass.setting.ui.fragment;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.setting.presenter.ChatPushPresenter;

public final class SettingFragment_MembersInjector implements dagger.MembersInjector<SettingFragment> {
    private final javax.inject.Provider<ChatPushPresenter> presenterProvider;

    public SettingFragment_MembersInjector(javax.inject.Provider<ChatPushPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<SettingFragment> create(javax.inject.Provider<ChatPushPresenter> presenterProvider) {
        return new SettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
