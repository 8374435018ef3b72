package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;

import dagger.internal.Factory;

public final class GroupInfoDetailFragmentFactory implements Factory<GroupInfoDetailFragment> {

  private final ActivityModule3 module;

  public GroupInfoDetailFragmentFactory(ActivityModule3 module) {
    this.module = module;
  }

  public static Factory<GroupInfoDetailFragment> create(ActivityModule3 module) {
    return new GroupInfoDetailFragmentFactory(module);
  }


  @Override
  public GroupInfoDetailFragment get() {
    // ActivityModule3 supplies this fragment. Nothing is cached here, so each get() asks the module
    // again and rejects a null result.
    GroupInfoDetailFragment result = module.createGroupInfoDetailFragment();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

}
