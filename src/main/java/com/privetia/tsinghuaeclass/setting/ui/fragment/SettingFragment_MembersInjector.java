package com.privetia.tsinghuaeclass.setting.ui.fragment;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.setting.presenter.ChatPushPresenter;

/**
 * Injects SettingFragment's presenter through BaseFragment_MembersInjector.injectPresenter,
 * passing the provider itself rather than setting the field here.
 */
public final class SettingFragment_MembersInjector implements c.a_2<SettingFragment> {
    private final d.a.a_2<ChatPushPresenter> presenterProvider;

    public SettingFragment_MembersInjector(d.a.a_2<ChatPushPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static c.a_2<SettingFragment> create(d.a.a_2<ChatPushPresenter> presenterProvider) {
        return new SettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void a(SettingFragment instance) {
        // A null instance is rejected with NullPointerException before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
