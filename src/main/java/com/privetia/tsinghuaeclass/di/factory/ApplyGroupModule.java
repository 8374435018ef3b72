/*
 * Holds the GroupView given at construction and offers it, a GroupModelImpl exposed as GroupModel,
 * and new ApplyGroupFragment instances to a dependency injector.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.GroupModel;
import com.privetia.tsinghuaeclass.contract4.GroupView;
import com.privetia.tsinghuaeclass.model2.GroupModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;

public class ApplyGroupModule {

  private final GroupView view;

  GroupView getView() {
    return view;
  }

  public ApplyGroupModule(GroupView view) {
    this.view = view;
  }

  GroupModel bindPresenter(GroupModelImpl presenter) {
    return presenter;
  }

  /**
   * Builds a new fragment on every call; nothing is cached between calls.
   */
  ApplyGroupFragment provideApplyGroupFragment(){return new ApplyGroupFragment(); };

}
