/*
 * Builds the LoginModel binding in two steps: get a LoginModelImpl from the Provider, then pass it
 * through ActivityBindingModule.bindPresenter, which returns that object as LoginModel.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.LoginModel;
import com.privetia.tsinghuaeclass.login.data.LoginModelImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginModelFactory
		implements Factory<LoginModel> {
	private final ActivityBindingModule module;
	
	/**
	 * Fetched anew on every get; the factory keeps no copy, so reuse of one LoginModelImpl is up
	 * to this provider.
	 */
	private final Provider<LoginModelImpl> provider;
	
  public ProvideLoginModelFactory(ActivityBindingModule module, Provider<LoginModelImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

  @Override
  public LoginModel get() {
		return Preconditions.checkNotNull(module.bindPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginModel> create(ActivityBindingModule module, Provider<LoginModelImpl> provider) {
		return new ProvideLoginModelFactory(module, provider);
	}
}
