package com.privetia.tsinghuaeclass.setting.ui.fragment;

import com.privetia.tsinghuaeclass.setting.presenter.UserInfoPresenter;

/**
 * Fills BindingActivity.presenter with whatever presenterProvider.get() returns at injection time.
 */
public final class BindingActivity_MembersInjector implements c.a_2<BindingActivity> {
    private final d.a.a_2<UserInfoPresenter> presenterProvider;

    public BindingActivity_MembersInjector(d.a.a_2<UserInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static c.a_2<BindingActivity> create(d.a.a_2<UserInfoPresenter> presenterProvider) {
        return new BindingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void a(BindingActivity instance) {
        // A null instance is rejected with NullPointerException rather than ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
