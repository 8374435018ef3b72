/*
 * Serves StylesDetailFragment through Dagger's Factory interface by calling
 * EventModule2.createStylesDetailFragment on each get, keeping no result between calls.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStylesDetailFragmentFactory
		implements Factory<StylesDetailFragment> {
	private final EventModule2 module;
	
  public ProvideStylesDetailFragmentFactory(EventModule2 module) {
		this.module = module;
	}

  @Override
  public StylesDetailFragment get() {
		// A null result becomes NullPointerException with this message.
		return Preconditions.checkNotNull(module.createStylesDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StylesDetailFragment> create(EventModule2 module) {
		return new ProvideStylesDetailFragmentFactory(module);
	}
}
