/*
 * Backs GroupInfoDetailFragment requests with FragmentModule.provideGroupInfoDetailFragment; since
 * that method calls new every time, two get calls never return the same fragment.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGroupInfoDetailFragmentFactory
		implements Factory<GroupInfoDetailFragment> {
	private final FragmentModule module;
	
  public ProvideGroupInfoDetailFragmentFactory(FragmentModule module) {
		this.module = module;
	}

  @Override
  public GroupInfoDetailFragment get() {
		// The null check passes the new fragment on unchanged, throwing NullPointerException only
		// for a null.
		return Preconditions.checkNotNull(module.provideGroupInfoDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupInfoDetailFragment> create(FragmentModule module) {
		return new ProvideGroupInfoDetailFragmentFactory(module);
	}
}
