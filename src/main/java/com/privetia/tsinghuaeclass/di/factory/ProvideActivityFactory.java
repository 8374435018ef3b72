/*
 * Binds one FragmentModule2 to the Dagger Factory contract for RxPermissions; the module is fixed
 * at construction and the factory keeps no result between calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies com.tbruyelle.rxpermissions2.RxPermissions from FragmentModule2.provideActivityPresenter on each get call.
 */
public final class ProvideActivityFactory
		implements Factory<com.tbruyelle.rxpermissions2.RxPermissions> {
	private final FragmentModule2 module;
	
  public ProvideActivityFactory(FragmentModule2 module) {
		this.module = module;
	}

  @Override
  public com.tbruyelle.rxpermissions2.RxPermissions get() {
		// If the module returns null, checkNotNull throws NullPointerException with this message
		// instead of passing null on.
		return Preconditions.checkNotNull(module.provideActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.tbruyelle.rxpermissions2.RxPermissions> create(FragmentModule2 module) {
		return new ProvideActivityFactory(module);
	}
}
