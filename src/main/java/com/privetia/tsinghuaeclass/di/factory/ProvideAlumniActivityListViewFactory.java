/*
 * Adapts a ModelBinder to Dagger's Factory interface for UserInfoView, holding the module
 * reference for the factory's lifetime.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract.UserInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserInfoView from ModelBinder.getComponent, asking the module again on every
 * get call.
 */
public final class ProvideAlumniActivityListViewFactory
		implements Factory<UserInfoView> {
	private final ModelBinder module;
	
  public ProvideAlumniActivityListViewFactory(ModelBinder module) {
		this.module = module;
	}

  @Override
  public UserInfoView get() {
		// checkNotNull either returns the module's value as is or throws NullPointerException with
		// this message when getComponent yields null.
		return Preconditions.checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoView> create(ModelBinder module) {
		return new ProvideAlumniActivityListViewFactory(module);
	}
}
