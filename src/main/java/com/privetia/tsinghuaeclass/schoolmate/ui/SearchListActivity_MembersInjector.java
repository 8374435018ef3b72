/*
 * Dagger MembersInjector for SearchListActivity. On each injectMembers call it asks one provider
 * for a ContactPresenter and another for an ApplyGroupFragment, and assigns both directly to the
 * activity's fields.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.friend.presenter.ContactPresenter;

public final class SearchListActivity_MembersInjector
        implements dagger.MembersInjector<SearchListActivity> {
    private final javax.inject.Provider<ContactPresenter> presenterProvider;
    private final javax.inject.Provider<ApplyGroupFragment> applyGroupProvider;

    public SearchListActivity_MembersInjector(
            javax.inject.Provider<ContactPresenter> presenterProvider,
            javax.inject.Provider<ApplyGroupFragment> applyGroupProvider) {
        this.presenterProvider = presenterProvider;
        this.applyGroupProvider = applyGroupProvider;
    }

    public static dagger.MembersInjector<SearchListActivity> create(
            javax.inject.Provider<ContactPresenter> presenterProvider,
            javax.inject.Provider<ApplyGroupFragment> applyGroupProvider) {
        return new SearchListActivity_MembersInjector(presenterProvider, applyGroupProvider);
    }

    @Override
    public void injectMembers(SearchListActivity instance) {
        // A null target throws before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        // SearchListActivity shows this fragment from onResult, so it must be set before any group
        // result arrives.
        instance.applyGroupFragment = applyGroupProvider.get();
    }
}
