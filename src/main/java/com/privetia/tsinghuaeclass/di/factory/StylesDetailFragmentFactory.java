/*
 * Provider that obtains a StylesDetailFragment from ImageModule every time get() runs, with no
 * caching in this class.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StylesDetailFragmentFactory implements Factory<StylesDetailFragment> {
  private final ImageModule module;

  public StylesDetailFragmentFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public StylesDetailFragment get() {
    // If provideStylesDetailFragment() returns null, this throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideStylesDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StylesDetailFragment> create(ImageModule module) {
    return new StylesDetailFragmentFactory(module);
  }
}
