/*
 * Yields a BuildService by taking a BuildServiceImpl from its Provider and passing it to
 * FragmentModule2.bind. The order is fixed: the implementation is fetched first, then the module
 * maps it to the interface.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.group.api.BuildService;
import com.privetia.tsinghuaeclass.group.remote.BuildServiceImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBuildServiceFactory
		implements Factory<BuildService> {
	private final FragmentModule2 module;
	
	private final Provider<BuildServiceImpl> provider;
	
  public ProvideBuildServiceFactory(FragmentModule2 module, Provider<BuildServiceImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

  @Override
  public BuildService get() {
		// checkNotNull rejects a null from bind with NullPointerException.
		return Preconditions.checkNotNull(module.bind(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildService> create(FragmentModule2 module, Provider<BuildServiceImpl> provider) {
		return new ProvideBuildServiceFactory(module, provider);
	}
}
