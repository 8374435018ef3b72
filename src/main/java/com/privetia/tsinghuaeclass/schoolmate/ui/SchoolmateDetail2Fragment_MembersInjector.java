/*
 * Dagger MembersInjector for SchoolmateDetail2Fragment. It stores four providers: one for a
 * GroupListPresenter and three for child fragments (ClassDetailFragment, GroupInfoDetailFragment,
 * ApplyGroupFragment). injectMembers routes the presenter through BaseFragment_MembersInjector and
 * assigns each fragment to its own field.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;

public final class SchoolmateDetail2Fragment_MembersInjector
        implements dagger.MembersInjector<SchoolmateDetail2Fragment> {
    /**
     * Despite its name, this provider yields a GroupListPresenter, which becomes the fragment's
     * base presenter.
     */
    private final javax.inject.Provider<GroupListPresenter> schoolmatePresenterProvider;
    private final javax.inject.Provider<ClassDetailFragment> classDetailProvider;
    private final javax.inject.Provider<GroupInfoDetailFragment> groupInfoProvider;
    private final javax.inject.Provider<ApplyGroupFragment> applyGroupProvider;

    public SchoolmateDetail2Fragment_MembersInjector(
            javax.inject.Provider<GroupListPresenter> schoolmatePresenterProvider,
            javax.inject.Provider<ClassDetailFragment> classDetailProvider,
            javax.inject.Provider<GroupInfoDetailFragment> groupInfoProvider,
            javax.inject.Provider<ApplyGroupFragment> applyGroupProvider) {
        this.schoolmatePresenterProvider = schoolmatePresenterProvider;
        this.classDetailProvider = classDetailProvider;
        this.groupInfoProvider = groupInfoProvider;
        this.applyGroupProvider = applyGroupProvider;
    }

    public static dagger.MembersInjector<SchoolmateDetail2Fragment> create(
            javax.inject.Provider<GroupListPresenter> schoolmatePresenterProvider,
            javax.inject.Provider<ClassDetailFragment> classDetailProvider,
            javax.inject.Provider<GroupInfoDetailFragment> groupInfoProvider,
            javax.inject.Provider<ApplyGroupFragment> applyGroupProvider) {
        // Arguments pass through in constructor order, and all four have distinct types. A caller
        // only has to match each provider to its parameter type.
        return new SchoolmateDetail2Fragment_MembersInjector(
                schoolmatePresenterProvider,
                classDetailProvider,
                groupInfoProvider,
                applyGroupProvider);
    }

    @Override
    public void injectMembers(SchoolmateDetail2Fragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set first, then the three child fragments in declaration order. Each
        // field receives whatever its provider returns on this call.
        BaseFragment_MembersInjector.injectPresenter(instance, schoolmatePresenterProvider);
        instance.classDetailFragment = classDetailProvider.get();
        instance.groupInfoDetailFragment = groupInfoProvider.get();
        instance.applyGroupFragment = applyGroupProvider.get();
    }
}
