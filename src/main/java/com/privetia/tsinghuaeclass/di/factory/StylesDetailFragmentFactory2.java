/*
 * Dagger factory for StylesDetailFragment backed by StylesDetailModule.createStylesDetailFragment,
 * which builds a new fragment each time, so every get() returns a distinct fragment.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StylesDetailFragmentFactory2 implements Factory<StylesDetailFragment> {
    private final StylesDetailModule module;

    public StylesDetailFragmentFactory2(StylesDetailModule module) {
        this.module = module;
    }

    @Override
    public StylesDetailFragment get() {
        // The null check only fires if the module method is changed to return null.
        return (StylesDetailFragment) Preconditions.checkNotNull(this.module.createStylesDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StylesDetailFragment> create(StylesDetailModule module) {
        return new StylesDetailFragmentFactory2(module);
    }
}
