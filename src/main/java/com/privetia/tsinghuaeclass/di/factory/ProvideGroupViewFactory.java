/*
 * Returns the GroupView held by a FragmentModule through Dagger's Factory interface; every get
 * yields the object passed to that module's constructor.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.group.api.GroupView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGroupViewFactory
		implements Factory<GroupView> {
	private final FragmentModule module;
	
  public ProvideGroupViewFactory(FragmentModule module) {
		this.module = module;
	}

  @Override
  public GroupView get() {
		// A null view gives NullPointerException with this message.
		return Preconditions.checkNotNull(module.getModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupView> create(FragmentModule module) {
		return new ProvideGroupViewFactory(module);
	}
}
