package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;

/**
 * Same as the SchoolmateDetail2Fragment injector, plus a SchoolmateDetail2Fragment. Note the field
 * names: GroupInfoDetailFragment goes into groupInfoFragment here, and the
 * SchoolmateDetail2Fragment goes into gradeClassesFragment.
 */
public final class SchoolmateDetailFragment_MembersInjector
        implements c.a_2<SchoolmateDetailFragment> {
    private final d.a.a_2<GroupListPresenter> schoolmatePresenterProvider;
    private final d.a.a_2<ClassDetailFragment> classDetailProvider;
    private final d.a.a_2<GroupInfoDetailFragment> groupInfoProvider;
    private final d.a.a_2<ApplyGroupFragment> applyGroupProvider;
    private final d.a.a_2<SchoolmateDetail2Fragment> detail2FragmentProvider;

    public SchoolmateDetailFragment_MembersInjector(
            d.a.a_2<GroupListPresenter> schoolmatePresenterProvider,
            d.a.a_2<ClassDetailFragment> classDetailProvider,
            d.a.a_2<GroupInfoDetailFragment> groupInfoProvider,
            d.a.a_2<ApplyGroupFragment> applyGroupProvider,
            d.a.a_2<SchoolmateDetail2Fragment> detail2FragmentProvider) {
        this.schoolmatePresenterProvider = schoolmatePresenterProvider;
        this.classDetailProvider = classDetailProvider;
        this.groupInfoProvider = groupInfoProvider;
        this.applyGroupProvider = applyGroupProvider;
        this.detail2FragmentProvider = detail2FragmentProvider;
    }

    public static c.a_2<SchoolmateDetailFragment> create(
            d.a.a_2<GroupListPresenter> schoolmatePresenterProvider,
            d.a.a_2<ClassDetailFragment> classDetailProvider,
            d.a.a_2<GroupInfoDetailFragment> groupInfoProvider,
            d.a.a_2<ApplyGroupFragment> applyGroupProvider,
            d.a.a_2<SchoolmateDetail2Fragment> detail2FragmentProvider) {
        return new SchoolmateDetailFragment_MembersInjector(
                schoolmatePresenterProvider,
                classDetailProvider,
                groupInfoProvider,
                applyGroupProvider,
                detail2FragmentProvider);
    }

    /**
     * A null instance throws before any field is set. Each get call is made once per injection, so
     * every injected fragment comes from a single call.
     */
    @Override
    public void a(SchoolmateDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, schoolmatePresenterProvider);
        instance.classDetailFragment = classDetailProvider.get();
        instance.groupInfoFragment = groupInfoProvider.get();
        instance.applyGroupFragment = applyGroupProvider.get();
        instance.gradeClassesFragment = detail2FragmentProvider.get();
    }
}
