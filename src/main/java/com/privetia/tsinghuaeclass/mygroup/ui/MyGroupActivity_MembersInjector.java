/*
 * Sets the four injected fields of a MyGroupActivity from providers kept since construction.
 * create or the constructor stores the providers, and injectMembers reads each one once, in field
 * order, and assigns the result directly.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import com.privetia.tsinghuaeclass.build.presenter.CreateBuildPresenter;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MyGroupActivity's presenter, rxPermissions and the two fragments it adds when tapped.
 */
public final class MyGroupActivity_MembersInjector implements MembersInjector<MyGroupActivity> {
  private final Provider<CreateBuildPresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  /**
   * This provider fills the activity's groupListFragment field.
   */
  private final Provider<SchoolmateDetailFragment> schoolmateDetailFragmentProvider;

  private final Provider<CreateGroupFragment> createGroupFragmentProvider;

  public MyGroupActivity_MembersInjector(
      Provider<CreateBuildPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider,
      Provider<SchoolmateDetailFragment> schoolmateDetailFragmentProvider,
      Provider<CreateGroupFragment> createGroupFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.schoolmateDetailFragmentProvider = schoolmateDetailFragmentProvider;
    this.createGroupFragmentProvider = createGroupFragmentProvider;
  }

  public static MembersInjector<MyGroupActivity> create(
      Provider<CreateBuildPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider,
      Provider<SchoolmateDetailFragment> schoolmateDetailFragmentProvider,
      Provider<CreateGroupFragment> createGroupFragmentProvider) {
    // Arguments keep the constructor's order: presenter, permission helper, list fragment,
    // create-group fragment.
    return new MyGroupActivity_MembersInjector(
        presenterProvider, rxPermissionsProvider, schoolmateDetailFragmentProvider, createGroupFragmentProvider);
  }
  @Override
  public void injectMembers(MyGroupActivity instance) {
    // A null activity throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();
    // Injecting the same activity again replaces both fragments with whatever the providers return
    // at that time.
    instance.groupListFragment = schoolmateDetailFragmentProvider.get();
    instance.createGroupFragment = createGroupFragmentProvider.get();
  }
}
