/*
 * Supplies objects for the schoolmate screens. It keeps the SchoolmateView given at construction
 * and hands it back from getComponent, exposes SchoolmateModelImpl as SchoolmateModel, and builds
 * fragments and sorting helpers on request.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.model2.SchoolmateModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.ClassDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetail2Fragment;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

public class ActivityModule3
{
  /**
   * Set once by the constructor and returned unchanged by getComponent.
   */
  private final SchoolmateView component;

  public ActivityModule3(SchoolmateView paramSchoolmateView)
  {
    this.component = paramSchoolmateView;
  }

  // Exposes the implementation under its interface type.
  SchoolmateModel bind(SchoolmateModelImpl paramSchoolmateModelImpl)
  {
    return paramSchoolmateModelImpl;
  }

  /**
   * Each call builds a fresh fragment and nothing is cached here, so a caller that needs one
   * instance must keep it.
   */
  SchoolmateDetail2Fragment createSchoolmateDetail2Fragment()
  {
    return new SchoolmateDetail2Fragment();
  }

  ApplyGroupFragment createApplyGroupFragment()
  {
    return new ApplyGroupFragment();
  }

  /**
   * Returns whatever PinyinHelper.getInstance() gives rather than constructing a new object.
   */
  PinyinHelper createToastUtil()
  {
    return PinyinHelper.getInstance();
  }

  ClassDetailFragment createClassDetailFragment()
  {
    return new ClassDetailFragment();
  }

  GroupInfoDetailFragment createGroupInfoDetailFragment()
  {
    return new GroupInfoDetailFragment();
  }

  /**
   * Returns a new comparator on every call.
   */
  SortLetterComparator createDialogUtil()
  {
    return new SortLetterComparator();
  }

  SchoolmateView getComponent()
  {
    return this.component;
  }
}
