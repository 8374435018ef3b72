/*
 * Serves BuildView through Dagger's Factory interface by asking FragmentModule2.getComponent on
 * each get.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.group.api.BuildView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBuildViewFactory
		implements Factory<BuildView> {
	private final FragmentModule2 module;
	
  public ProvideBuildViewFactory(FragmentModule2 module) {
		this.module = module;
	}

  @Override
  public BuildView get() {
		// A null from getComponent is not passed on; checkNotNull throws NullPointerException with
		// this message.
		return Preconditions.checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildView> create(FragmentModule2 module) {
		return new ProvideBuildViewFactory(module);
	}
}
