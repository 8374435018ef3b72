/*
 * Turns ActivityModule3.createSchoolmateDetail2Fragment into a Dagger Factory for
 * SchoolmateDetail2Fragment, calling the module on every get and storing no fragment itself.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetail2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSchoolmateDetail2FragmentFactory
		implements Factory<SchoolmateDetail2Fragment> {
	private final ActivityModule3 module;
	
  public ProvideSchoolmateDetail2FragmentFactory(ActivityModule3 module) {
		this.module = module;
	}

  @Override
  public SchoolmateDetail2Fragment get() {
		// checkNotNull throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(module.createSchoolmateDetail2Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolmateDetail2Fragment> create(ActivityModule3 module) {
		return new ProvideSchoolmateDetail2FragmentFactory(module);
	}
}
