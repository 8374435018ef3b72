/*
 * Supplies ProfileApi by getting a ProfileApiImpl from the Provider and passing it to
 * InfoUpdateModule.bindPresenter; the implementation is always fetched before the module is
 * called.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.profile.contract.ProfileApi;
import com.privetia.tsinghuaeclass.profile.model.ProfileApiImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProfileApiFactory
		implements Factory<ProfileApi> {
	private final InfoUpdateModule module;
	
	private final Provider<ProfileApiImpl> provider;
	
  public ProvideProfileApiFactory(InfoUpdateModule module, Provider<ProfileApiImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

  @Override
  public ProfileApi get() {
		// A null from bindPresenter is stopped here with NullPointerException; a non-null result
		// is returned as is.
		return Preconditions.checkNotNull(module.bindPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileApi> create(InfoUpdateModule module, Provider<ProfileApiImpl> provider) {
		return new ProvideProfileApiFactory(module, provider);
	}
}
