/*
 * Serves LivingListView by calling RepositoryBinder.getComponent on each get, under Dagger's
 * Factory interface.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.live.contract.LivingListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLivingListViewFactory
		implements Factory<LivingListView> {
	private final RepositoryBinder module;
	
  public ProvideLivingListViewFactory(RepositoryBinder module) {
		this.module = module;
	}

  @Override
  public LivingListView get() {
		// checkNotNull returns a non-null result as is and throws NullPointerException with this
		// message for null.
		return Preconditions.checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivingListView> create(RepositoryBinder module) {
		return new ProvideLivingListViewFactory(module);
	}
}
