package com.privetia.tsinghuaeclass.schoolmate.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;

/**
 * Injects SchoolmateDetail2Fragment's presenter plus three fragments: ClassDetailFragment,
 * GroupInfoDetailFragment and ApplyGroupFragment.
 */
public final class SchoolmateDetail2Fragment_MembersInjector
        implements c.a_2<SchoolmateDetail2Fragment> {
    private final d.a.a_2<GroupListPresenter> schoolmatePresenterProvider;
    private final d.a.a_2<ClassDetailFragment> classDetailProvider;
    private final d.a.a_2<GroupInfoDetailFragment> groupInfoProvider;
    private final d.a.a_2<ApplyGroupFragment> applyGroupProvider;

    public SchoolmateDetail2Fragment_MembersInjector(
            d.a.a_2<GroupListPresenter> schoolmatePresenterProvider,
            d.a.a_2<ClassDetailFragment> classDetailProvider,
            d.a.a_2<GroupInfoDetailFragment> groupInfoProvider,
            d.a.a_2<ApplyGroupFragment> applyGroupProvider) {
        this.schoolmatePresenterProvider = schoolmatePresenterProvider;
        this.classDetailProvider = classDetailProvider;
        this.groupInfoProvider = groupInfoProvider;
        this.applyGroupProvider = applyGroupProvider;
    }

    public static c.a_2<SchoolmateDetail2Fragment> create(
            d.a.a_2<GroupListPresenter> schoolmatePresenterProvider,
            d.a.a_2<ClassDetailFragment> classDetailProvider,
            d.a.a_2<GroupInfoDetailFragment> groupInfoProvider,
            d.a.a_2<ApplyGroupFragment> applyGroupProvider) {
        return new SchoolmateDetail2Fragment_MembersInjector(
                schoolmatePresenterProvider,
                classDetailProvider,
                groupInfoProvider,
                applyGroupProvider);
    }

    /**
     * A null instance throws first. The presenter is set through BaseFragment_MembersInjector, and
     * then the three fragments are set in order. The GroupInfoDetailFragment is stored in
     * groupInfoDetailFragment.
     */
    @Override
    public void a(SchoolmateDetail2Fragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(instance, schoolmatePresenterProvider);
        instance.classDetailFragment = classDetailProvider.get();
        instance.groupInfoDetailFragment = groupInfoProvider.get();
        instance.applyGroupFragment = applyGroupProvider.get();
    }
}
