/*
 * Hands out the AlumniActivityView stored in an EventModule through Dagger's Factory interface, so
 * every get returns that same view object.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract.AlumniActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAlumniActivityViewFactory
		implements Factory<AlumniActivityView> {
	private final EventModule module;
	
  public ProvideAlumniActivityViewFactory(EventModule module) {
		this.module = module;
	}

  @Override
  public AlumniActivityView get() {
		// Throws NullPointerException with this message if the module was built with a null view.
		return Preconditions.checkNotNull(module.getModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlumniActivityView> create(EventModule module) {
		return new ProvideAlumniActivityViewFactory(module);
	}
}
