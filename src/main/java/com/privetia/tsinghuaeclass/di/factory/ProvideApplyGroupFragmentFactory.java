/*
 * Exposes ActivityModule3.createApplyGroupFragment as a Dagger Factory for ApplyGroupFragment,
 * calling the module once per get and keeping nothing between calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplyGroupFragmentFactory
		implements Factory<ApplyGroupFragment> {
	private final ActivityModule3 module;
	
  public ProvideApplyGroupFragmentFactory(ActivityModule3 module) {
		this.module = module;
	}

  @Override
  public ApplyGroupFragment get() {
		// A null result from the module is turned into a NullPointerException here.
		return Preconditions.checkNotNull(module.createApplyGroupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplyGroupFragment> create(ActivityModule3 module) {
		return new ProvideApplyGroupFragmentFactory(module);
	}
}
