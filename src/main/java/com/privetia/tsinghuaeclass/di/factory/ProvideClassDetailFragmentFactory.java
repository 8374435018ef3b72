/*
 * Turns ActivityModule3.createClassDetailFragment into a Dagger Factory for ClassDetailFragment;
 * whether get yields new or shared fragments is decided by that module method.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.ClassDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideClassDetailFragmentFactory
		implements Factory<ClassDetailFragment> {
	private final ActivityModule3 module;
	
  public ProvideClassDetailFragmentFactory(ActivityModule3 module) {
		this.module = module;
	}

  @Override
  public ClassDetailFragment get() {
		// A null from the module ends in NullPointerException with this message.
		return Preconditions.checkNotNull(module.createClassDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassDetailFragment> create(ActivityModule3 module) {
		return new ProvideClassDetailFragmentFactory(module);
	}
}
