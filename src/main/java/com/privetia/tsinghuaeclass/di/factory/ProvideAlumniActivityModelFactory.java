/*
 * Produces an AlumniActivityModel by first obtaining an AlumniActivityRepository from the injected
 * Provider and then passing it through EventModule.bindPresenter, which returns it widened to the
 * interface.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.repository.AlumniActivityRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAlumniActivityModelFactory
		implements Factory<AlumniActivityModel> {
	private final EventModule module;
	
	/**
	 * Supplies the repository; the factory asks it anew on every get, so whether instances are
	 * shared depends on the provider itself.
	 */
	private final Provider<AlumniActivityRepository> provider;
	
  public ProvideAlumniActivityModelFactory(EventModule module, Provider<AlumniActivityRepository> provider) {
		this.module = module;
		this.provider = provider;
	}

  @Override
  public AlumniActivityModel get() {
		return Preconditions.checkNotNull(module.bindPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlumniActivityModel> create(EventModule module, Provider<AlumniActivityRepository> provider) {
		return new ProvideAlumniActivityModelFactory(module, provider);
	}
}
