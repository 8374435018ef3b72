/*
 * Supplies objects for group creation. It keeps the BuildView from its constructor, exposes
 * BuildServiceImpl as BuildService, builds a fragment on each request, and wraps the view as an
 * Activity for RxPermissions.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.privetia.tsinghuaeclass.group.api.BuildService;
import com.privetia.tsinghuaeclass.group.api.BuildView;
import com.privetia.tsinghuaeclass.group.remote.BuildServiceImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.CreateGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;

public class FragmentModule2
{
  private final BuildView component;

  public FragmentModule2(BuildView paramBuildView)
  {
    this.component = paramBuildView;
  }

  // Exposes the implementation under its interface type.
  BuildService bind(BuildServiceImpl paramBuildServiceImpl)
  {
    return paramBuildServiceImpl;
  }

  CreateGroupFragment createCreateGroupFragment()
  {
    return new CreateGroupFragment();
  }

  SchoolmateDetailFragment createSchoolmateDetailFragment()
  {
    return new SchoolmateDetailFragment();
  }

  /**
   * The BuildView given to the constructor must be an Activity, or this cast throws
   * ClassCastException. A new RxPermissions is created on every call.
   */
  RxPermissions provideActivityPresenter()
  {
    return new RxPermissions((Activity)this.component);
  }

  BuildView getComponent()
  {
    return this.component;
  }
}
