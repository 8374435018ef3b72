/*
 * Produces GroupService by fetching a GroupServiceImpl from the Provider and handing it to
 * FragmentModule.bindPresenter, which returns the same object typed as GroupService.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.group.api.GroupService;
import com.privetia.tsinghuaeclass.group.remote.GroupServiceImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGroupServiceFactory
		implements Factory<GroupService> {
	private final FragmentModule module;
	
	/**
	 * Asked once per get; the factory caches nothing, so repeated calls return whatever the
	 * provider gives each time.
	 */
	private final Provider<GroupServiceImpl> provider;
	
  public ProvideGroupServiceFactory(FragmentModule module, Provider<GroupServiceImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

  @Override
  public GroupService get() {
		return Preconditions.checkNotNull(module.bindPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupService> create(FragmentModule module, Provider<GroupServiceImpl> provider) {
		return new ProvideGroupServiceFactory(module, provider);
	}
}
