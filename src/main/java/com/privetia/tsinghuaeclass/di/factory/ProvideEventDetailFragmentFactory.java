/*
 * Backs EventDetailFragment requests with EventModule.provideEventDetailFragment, which constructs
 * a new fragment, so each get returns a distinct instance.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventDetailFragmentFactory
		implements Factory<EventDetailFragment> {
	private final EventModule module;
	
  public ProvideEventDetailFragmentFactory(EventModule module) {
		this.module = module;
	}

  @Override
  public EventDetailFragment get() {
		// checkNotNull passes the fragment through and throws only if the module returned null.
		return Preconditions.checkNotNull(module.provideEventDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDetailFragment> create(EventModule module) {
		return new ProvideEventDetailFragmentFactory(module);
	}
}
