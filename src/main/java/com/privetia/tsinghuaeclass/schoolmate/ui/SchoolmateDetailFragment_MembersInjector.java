/*
 * Dagger MembersInjector for SchoolmateDetailFragment. It stores five providers: a
 * GroupListPresenter handed to BaseFragment_MembersInjector, plus four fragment providers whose
 * results go into fields. The difference from SchoolmateDetail2Fragment's injector is that this
 * one also supplies a SchoolmateDetail2Fragment. Nothing is built until injectMembers runs.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;

public final class SchoolmateDetailFragment_MembersInjector
        implements dagger.MembersInjector<SchoolmateDetailFragment> {
    private final javax.inject.Provider<GroupListPresenter> schoolmatePresenterProvider;
    private final javax.inject.Provider<ClassDetailFragment> classDetailProvider;
    private final javax.inject.Provider<GroupInfoDetailFragment> groupInfoProvider;
    private final javax.inject.Provider<ApplyGroupFragment> applyGroupProvider;
    /**
     * Supplies the SchoolmateDetail2Fragment instance, which injectMembers stores in the
     * gradeClassesFragment field.
     */
    private final javax.inject.Provider<SchoolmateDetail2Fragment> detail2FragmentProvider;

    public SchoolmateDetailFragment_MembersInjector(
            javax.inject.Provider<GroupListPresenter> schoolmatePresenterProvider,
            javax.inject.Provider<ClassDetailFragment> classDetailProvider,
            javax.inject.Provider<GroupInfoDetailFragment> groupInfoProvider,
            javax.inject.Provider<ApplyGroupFragment> applyGroupProvider,
            javax.inject.Provider<SchoolmateDetail2Fragment> detail2FragmentProvider) {
        this.schoolmatePresenterProvider = schoolmatePresenterProvider;
        this.classDetailProvider = classDetailProvider;
        this.groupInfoProvider = groupInfoProvider;
        this.applyGroupProvider = applyGroupProvider;
        this.detail2FragmentProvider = detail2FragmentProvider;
    }

    public static dagger.MembersInjector<SchoolmateDetailFragment> create(
            javax.inject.Provider<GroupListPresenter> schoolmatePresenterProvider,
            javax.inject.Provider<ClassDetailFragment> classDetailProvider,
            javax.inject.Provider<GroupInfoDetailFragment> groupInfoProvider,
            javax.inject.Provider<ApplyGroupFragment> applyGroupProvider,
            javax.inject.Provider<SchoolmateDetail2Fragment> detail2FragmentProvider) {
        // The five providers are passed in the same order as the constructor's parameters. All
        // their types differ, so a mix-up would fail to compile.
        return new SchoolmateDetailFragment_MembersInjector(
                schoolmatePresenterProvider,
                classDetailProvider,
                groupInfoProvider,
                applyGroupProvider,
                detail2FragmentProvider);
    }

    @Override
    public void injectMembers(SchoolmateDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter goes through BaseFragment_MembersInjector, as in the other fragment
        // injectors. The four child fragments follow.
        BaseFragment_MembersInjector.injectPresenter(instance, schoolmatePresenterProvider);
        instance.classDetailFragment = classDetailProvider.get();
        // Here the GroupInfoDetailFragment lands in groupInfoFragment, whereas
        // SchoolmateDetail2Fragment's injector writes it to groupInfoDetailFragment.
        instance.groupInfoFragment = groupInfoProvider.get();
        instance.applyGroupFragment = applyGroupProvider.get();
        // The field name and the provided type differ: a SchoolmateDetail2Fragment is stored as
        // gradeClassesFragment.
        instance.gradeClassesFragment = detail2FragmentProvider.get();
    }
}
