/*
 * Dagger factory returning the StylesView stored in StylesDetailModule, so all get() calls on one
 * module give that one view.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract5.StylesView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesStylesComponentFactory implements Factory<StylesView> {
    private final StylesDetailModule module;

    public ProvidesStylesComponentFactory(StylesDetailModule module) {
        this.module = module;
    }

    @Override
    public StylesView get() {
        // Throws NullPointerException with this message if the module holds a null view.
        return (StylesView) Preconditions.checkNotNull(this.module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StylesView> create(StylesDetailModule module) {
        return new ProvidesStylesComponentFactory(module);
    }
}
