/*
 * Exposes FragmentModule2.createSchoolmateDetailFragment as a Dagger Factory for
 * SchoolmateDetailFragment; the factory only keeps the module reference and calls it once per get.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSchoolmateDetailFragmentFactory
		implements Factory<SchoolmateDetailFragment> {
	private final FragmentModule2 module;
	
  public ProvideSchoolmateDetailFragmentFactory(FragmentModule2 module) {
		this.module = module;
	}

  @Override
  public SchoolmateDetailFragment get() {
		// Any null from the module surfaces as NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.createSchoolmateDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolmateDetailFragment> create(FragmentModule2 module) {
		return new ProvideSchoolmateDetailFragmentFactory(module);
	}
}
