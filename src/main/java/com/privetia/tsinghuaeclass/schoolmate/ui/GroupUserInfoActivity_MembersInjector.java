package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.imageloader.ImageLoader;
import com.privetia.tsinghuaeclass.friend.presenter.FriendPresenter;

/**
 * Same two values as the fragment injector, but both fields of GroupUserInfoActivity are assigned
 * directly.
 */
public final class GroupUserInfoActivity_MembersInjector
        implements c.a_2<GroupUserInfoActivity> {
    private final d.a.a_2<FriendPresenter> presenterProvider;
    private final d.a.a_2<ImageLoader> dataManagerProvider;

    public GroupUserInfoActivity_MembersInjector(
            d.a.a_2<FriendPresenter> presenterProvider,
            d.a.a_2<ImageLoader> dataManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static c.a_2<GroupUserInfoActivity> create(
            d.a.a_2<FriendPresenter> presenterProvider,
            d.a.a_2<ImageLoader> dataManagerProvider) {
        return new GroupUserInfoActivity_MembersInjector(presenterProvider, dataManagerProvider);
    }

    /**
     * A null instance throws before either field is set. Each get call runs once per injection.
     */
    @Override
    public void a(GroupUserInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.imageLoader = dataManagerProvider.get();
    }
}
