package com.privetia.tsinghuaeclass.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies b.b.a.b_2 from FragmentModule2.provideActivityPresenter on each get call.
 */
public final class ProvideActivityFactory
		implements Factory<b.b.a.b_2> {
	private final FragmentModule2 module;
	
  public ProvideActivityFactory(FragmentModule2 module) {
		this.module = module;
	}

  @Override
  public b.b.a.b_2 get() {
		// A null result throws NullPointerException.
		return Preconditions.checkNotNull(module.provideActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<b.b.a.b_2> create(FragmentModule2 module) {
		return new ProvideActivityFactory(module);
	}
}
