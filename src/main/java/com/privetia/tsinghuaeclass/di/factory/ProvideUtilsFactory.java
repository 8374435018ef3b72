/*
 * Supplies PinyinHelper through Dagger's Factory interface from ActivityModule3.createToastUtil,
 * invoked once per get.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUtilsFactory
		implements Factory<PinyinHelper> {
	private final ActivityModule3 module;
	
  public ProvideUtilsFactory(ActivityModule3 module) {
		this.module = module;
	}

  @Override
  public PinyinHelper get() {
		// checkNotNull returns the module's PinyinHelper as is, or throws NullPointerException for
		// null.
		return Preconditions.checkNotNull(module.createToastUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PinyinHelper> create(ActivityModule3 module) {
		return new ProvideUtilsFactory(module);
	}
}
