/*
 * Exposes the LoginView stored in an ActivityBindingModule as a Dagger Factory; every get returns
 * the view given to that module's constructor.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginViewFactory
		implements Factory<LoginView> {
	private final ActivityBindingModule module;
	
  public ProvideLoginViewFactory(ActivityBindingModule module) {
		this.module = module;
	}

  @Override
  public LoginView get() {
		// A module built with a null view makes this throw NullPointerException.
		return Preconditions.checkNotNull(module.getModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginView> create(ActivityBindingModule module) {
		return new ProvideLoginViewFactory(module);
	}
}
