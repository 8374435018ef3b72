package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.friend.presenter.ContactPresenter;

/**
 * Supplies SearchListActivity's presenter and the ApplyGroupFragment that onResult shows when the
 * result is false.
 */
public final class SearchListActivity_MembersInjector
        implements c.a_2<SearchListActivity> {
    private final d.a.a_2<ContactPresenter> presenterProvider;
    private final d.a.a_2<ApplyGroupFragment> applyGroupProvider;

    public SearchListActivity_MembersInjector(
            d.a.a_2<ContactPresenter> presenterProvider,
            d.a.a_2<ApplyGroupFragment> applyGroupProvider) {
        this.presenterProvider = presenterProvider;
        this.applyGroupProvider = applyGroupProvider;
    }

    public static c.a_2<SearchListActivity> create(
            d.a.a_2<ContactPresenter> presenterProvider,
            d.a.a_2<ApplyGroupFragment> applyGroupProvider) {
        return new SearchListActivity_MembersInjector(presenterProvider, applyGroupProvider);
    }

    /**
     * A null instance throws first. Both fields are assigned directly, with no base-class helper.
     */
    @Override
    public void a(SearchListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.applyGroupFragment = applyGroupProvider.get();
    }
}
